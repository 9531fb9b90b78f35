package com.obsatro.quantity

/**
 * The electricity consumption of a vehicle: energy per distance, which has the dimension of a
 * [Force]. For example, 1 kWh/100 km is 36 N.
 */
public typealias ElectricityConsumption = Force
