/*
 * Reports whether two int values are equal using plain ==.
 */
package com.obsatro.sdk.traffic.client.internal;

public abstract class IntEquality  {

    public static final boolean areEqual(int first, int second) {
        return first == second;
    }

}
