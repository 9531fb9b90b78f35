/*
 * Rebuilds a route's point list from a sparse list of progress entries. Each entry ties a point
 * index to cumulative distance, travel time and an optional battery consumption in kWh.
 * Consecutive entries are taken as pairs: the earlier entry yields a point with its own values,
 * and the route points strictly between the two indices get values interpolated linearly by their
 * share of the route offset between the pair's points. The last entry is then appended with its
 * own values, so with strictly increasing indices every route point from the first entry's index
 * to the last one's gets exactly one output point.
 */
package com.obsatro.sdk.routing.online.internal;

import com.obsatro.quantity.Distance;
import com.obsatro.quantity.Energy;
import com.obsatro.sdk.location.GeoPoint;
import com.obsatro.sdk.routing.route.Consumption;
import com.obsatro.sdk.routing.route.ConsumptionKt;
import com.obsatro.sdk.routing.route.RoutePoint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public abstract class RoutePointInterpolator {
    /**
     * Each pointIndex must lie within routePoints, and consecutive indices must strictly increase,
     * because subList throws IllegalArgumentException when its start passes its end.
     */
    public static ArrayList buildRoutePoints(List routePoints, List divisionProgress) {
        ArrayList arrayList = new ArrayList<>();
        Iterator it = divisionProgress.iterator();
        // With an empty divisionProgress nothing is added here and the later last() call throws
        // NoSuchElementException; a single entry skips the loop and yields only the final point.
        if (!it.hasNext()) {
            CollectionsKt.emptyList();
        } else {
            ArrayList arrayList2 = new ArrayList<>();
            // next always holds the earlier entry of the current pair and next2 the later one.
            Object next = it.next();
            while (it.hasNext()) {
                Object next2 = it.next();
                ProgressJsonModel progressJsonModel = (ProgressJsonModel) next2;
                ProgressJsonModel progressJsonModel2 = (ProgressJsonModel) next;
                GeoPoint coordinate = ((RoutePoint) routePoints.get(progressJsonModel2.pointIndex)).getCoordinate();
                long routeOffset = progressJsonModel2.distanceInMeters;
                long travelTime = DurationKt.toDuration((long) progressJsonModel2.travelTimeInSeconds, DurationUnit.SECONDS);
                Number batteryConsumptionInkWh = progressJsonModel2.batteryConsumptionInkWh;
                Consumption consumption;
                // The stored consumption is the point's remaining budget minus the entry's
                // consumed energy; it stays null if the entry has no kWh value or the point has no
                // budget.
                if (batteryConsumptionInkWh != null) {
                    float floatValue = batteryConsumptionInkWh.floatValue();
                    Consumption remainingBudget = ((RoutePoint) routePoints.get(progressJsonModel2.pointIndex)).getRemainingBudget();
                    if (remainingBudget != null) {
                        consumption = ConsumptionKt.minus(remainingBudget, new Consumption.Energy(Energy.Companion.kilowattHours_wOfjFgI_3(floatValue), null));
                    } else {
                        consumption = null;
                    }
                } else {
                    consumption = null;
                }
                arrayList.add(new RoutePoint(coordinate, routeOffset, travelTime, consumption, null));
                ArrayList arrayList3 = new ArrayList<>();
                // Deltas of the progress values across the pair, later scaled by each intermediate
                // point's fraction; energy gets a delta only when both entries carry a kWh value.
                long distanceDelta = Distance.minus_cTxWM3I_2(progressJsonModel.distanceInMeters, progressJsonModel2.distanceInMeters);
                long travelTimeDelta = DurationKt.toDuration((long) (progressJsonModel.travelTimeInSeconds - progressJsonModel2.travelTimeInSeconds), DurationUnit.SECONDS);
                Number batteryConsumptionInkWh2 = progressJsonModel2.batteryConsumptionInkWh;
                Energy energyDelta;
                if (batteryConsumptionInkWh2 != null) {
                    float floatValue2 = batteryConsumptionInkWh2.floatValue();
                    Number batteryConsumptionInkWh3 = progressJsonModel.batteryConsumptionInkWh;
                    if (batteryConsumptionInkWh3 != null) {
                        float floatValue3 = batteryConsumptionInkWh3.floatValue();
                        energyDelta = Energy.box_impl(Energy.Companion.kilowattHours_wOfjFgI_3(floatValue3 - floatValue2));
                    } else {
                        energyDelta = null;
                    }
                } else {
                    energyDelta = null;
                }
                // The pair's span measured with the route points' own offsets sets how far along
                // each intermediate point lies.
                long offsetDelta = Distance.minus_cTxWM3I_2(((RoutePoint) routePoints.get(progressJsonModel.pointIndex)).getRouteOffset_ZnsFY2o(), ((RoutePoint) routePoints.get(progressJsonModel2.pointIndex)).getRouteOffset_ZnsFY2o());
                // Interpolate distance, travel time and consumption for the points between two progress entries
                for (RoutePoint routePoint : (List<RoutePoint>) routePoints.subList(progressJsonModel2.pointIndex + 1, progressJsonModel.pointIndex)) {
                    // A zero span gives fraction 0 and avoids dividing by zero, so such points
                    // copy the earlier entry's values. Example: point offsets 1000 and 3000 with
                    // an intermediate point at 1500 give (1500 − 1000) / 2000 = 0.25.
                    double fraction = Distance.isZero_impl(offsetDelta) ? 0.0d : Distance.div_ZZ9r3a0_2(Distance.minus_cTxWM3I_2(routePoint.getRouteOffset_ZnsFY2o(), ((RoutePoint) routePoints.get(progressJsonModel2.pointIndex)).getRouteOffset_ZnsFY2o()), offsetDelta);
                    // With progress distances 1000 and 3000 the delta is 2000, so 0.25 gives 1000
                    // + 500 = 1500; times of 60 s and 180 s likewise give 60 + 30 = 90 s.
                    long interpolatedOffset = Distance.plus_cTxWM3I_2(progressJsonModel2.distanceInMeters, Distance.times_mwg8y9Q_4(distanceDelta, fraction));
                    long interpolatedTravelTime = Duration.plus_LRDsOJo(DurationKt.toDuration((long) progressJsonModel2.travelTimeInSeconds, DurationUnit.SECONDS), Duration.times_UwyO8pc_2(travelTimeDelta, fraction));
                    Energy interpolatedEnergy;
                    if (energyDelta != null) {
                        long value = energyDelta.unbox_impl();
                        // The earlier kWh value is non-null here because energyDelta exists only
                        // when both values do; 0.2 and 0.6 kWh at fraction 0.25 give 0.2 + 0.1 =
                        // 0.3 kWh.
                        interpolatedEnergy = Energy.box_impl(Energy.plus_TZFZtjU_2(Energy.Companion.kilowattHours_wOfjFgI_3(progressJsonModel2.batteryConsumptionInkWh.floatValue()), Energy.times_wOfjFgI_4(value, fraction)));
                    } else {
                        interpolatedEnergy = null;
                    }
                    GeoPoint coordinate2 = routePoint.getCoordinate();
                    Consumption consumption2 = null;
                    if (interpolatedEnergy != null) {
                        long value2 = interpolatedEnergy.unbox_impl();
                        Consumption remainingBudget2 = routePoint.getRemainingBudget();
                        // Subtracts from this intermediate point's own budget, not the earlier
                        // entry's, and yields null when the point has no budget.
                        consumption2 = remainingBudget2 != null ? ConsumptionKt.minus(remainingBudget2, new Consumption.Energy(value2, null)) : null;
                    }
                    arrayList3.add(new RoutePoint(coordinate2, interpolatedOffset, interpolatedTravelTime, consumption2, null));
                }
                CollectionsKt.addAll(arrayList, arrayList3);
                arrayList2.add(Unit.INSTANCE);
                // The later entry becomes the earlier one of the next pair; its own point is
                // emitted on the next pass or by the final step below.
                next = next2;
            }
        }
        // The last entry is never the earlier half of a pair, so its point is added here with the
        // same budget-minus-energy rule.
        ProgressJsonModel progressJsonModel3 = (ProgressJsonModel) CollectionsKt.last(divisionProgress);
        GeoPoint coordinate3 = ((RoutePoint) routePoints.get(progressJsonModel3.pointIndex)).getCoordinate();
        long routeOffset2 = progressJsonModel3.distanceInMeters;
        long travelTime2 = DurationKt.toDuration((long) progressJsonModel3.travelTimeInSeconds, DurationUnit.SECONDS);
        Number batteryConsumptionInkWh4 = progressJsonModel3.batteryConsumptionInkWh;
        Consumption lastConsumption;
        if (batteryConsumptionInkWh4 != null) {
            float floatValue4 = batteryConsumptionInkWh4.floatValue();
            Consumption remainingBudget3 = ((RoutePoint) routePoints.get(progressJsonModel3.pointIndex)).getRemainingBudget();
            if (remainingBudget3 != null) {
                lastConsumption = ConsumptionKt.minus(remainingBudget3, new Consumption.Energy(Energy.Companion.kilowattHours_wOfjFgI_3(floatValue4), null));
            } else {
                lastConsumption = null;
            }
        } else {
            lastConsumption = null;
        }
        arrayList.add(new RoutePoint(coordinate3, routeOffset2, travelTime2, lastConsumption, null));
        return arrayList;
    }
}
