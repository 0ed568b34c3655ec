package com.honeywell.londevices.xl10controller.t7350.ext;

import javax.baja.lonworks.londata.BLonFloat;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Each property's facets give the allowed range, a precision of zero decimals, and the wire type
 * ("u8", "u16", "s8") that the value is packed into, so a range here must fit its wire type.
 */
public class BConfigPtsExt extends BAbstractExt 
{
	// * Cool Control Band Property of type BLonFloat *
	public static final Property coolControlBand = newProperty(0, BLonFloat.DEFAULT,
			makeFacets("min=f:1.0|precision=i:0|max=f:30.0|type=s:u8"));

	/**
	 * All getters cast the stored value back to BLonFloat, which holds only while every setter is
	 * given a BLonFloat.
	 */
	public BLonFloat getCoolControlBand() {
		return (BLonFloat) get(coolControlBand);
	}

	/**
	 * The parameter name shadows the BLonFloat class name inside this method; the same pattern
	 * repeats in every setter below.
	 */
	public void setCoolControlBand(BLonFloat BLonFloat) {
		set(coolControlBand, BLonFloat, null);
	}

	// * Cool Derivative Time Property of type BLonFloat *
	public static final Property coolDerivTime = newProperty(0, BLonFloat.DEFAULT,
			makeFacets("min=f:0.0|precision=i:0|max=f:3000.0|type=s:u16"));

	/**
	 * Derivative times allow 0 to 3000 and integral times 0 to 5000, which is why they use "u16":
	 * both exceed the 255 ceiling of "u8".
	 */
	public BLonFloat getCoolDerivTime() {
		return (BLonFloat) get(coolDerivTime);
	}

	public void setCoolDerivTime(BLonFloat BLonFloat) {
		set(coolDerivTime, BLonFloat, null);
	}

	// * Cool Integral Time Property of type BLonFloat *
	public static final Property coolIntegralTime = newProperty(0, BLonFloat.DEFAULT,
			makeFacets("min=f:0.0|precision=i:0|max=f:5000.0|type=s:u16"));

	public BLonFloat getCoolIntegralTime() {
		return (BLonFloat) get(coolIntegralTime);
	}

	public void setCoolIntegralTime(BLonFloat BLonFloat) {
		set(coolIntegralTime, BLonFloat, null);
	}

	// * Heat Control Band Property of type BLonFloat *
	public static final Property heatControlBand = newProperty(0, BLonFloat.DEFAULT,
			makeFacets("min=f:1.0|precision=i:0|max=f:30.0|type=s:u8"));

	public BLonFloat getHeatControlBand() {
		return (BLonFloat) get(heatControlBand);
	}

	public void setHeatControlBand(BLonFloat BLonFloat) {
		set(heatControlBand, BLonFloat, null);
	}

	// * Heat Derivative Time Property of type BLonFloat *
	public static final Property heatDerivTime = newProperty(0, BLonFloat.DEFAULT,
			makeFacets("min=f:0.0|precision=i:0|max=f:3000.0|type=s:u16"));

	public BLonFloat getHeatDerivTime() {
		return (BLonFloat) get(heatDerivTime);
	}

	public void setHeatDerivTime(BLonFloat BLonFloat) {
		set(heatDerivTime, BLonFloat, null);
	}

	// * Heat Integral Time Property of type BLonFloat *
	public static final Property heatIntegralTime = newProperty(0, BLonFloat.DEFAULT,
			makeFacets("min=f:0.0|precision=i:0|max=f:5000.0|type=s:u16"));

	public BLonFloat getHeatIntegralTime() {
		return (BLonFloat) get(heatIntegralTime);
	}

	public void setHeatIntegralTime(BLonFloat BLonFloat) {
		set(heatIntegralTime, BLonFloat, null);
	}

	// * Cool Maximum Outdoor Air Temperature Property of type BLonFloat *
	public static final Property clMaxODTemp = newProperty(0, BLonFloat.DEFAULT,
			makeFacets("min=f:-20.0|precision=i:0|max=f:100.0|type=s:s8"));

	/**
	 * Outdoor temperature limits go down to -20 and so are declared "s8"; a signed byte covers
	 * -128 to 127, so the upper bound of 100 fits.
	 */
	public BLonFloat getClMaxODTemp() {
		return (BLonFloat) get(clMaxODTemp);
	}

	public void setClMaxODTemp(BLonFloat BLonFloat) {
		set(clMaxODTemp, BLonFloat, null);
	}

	// * Cool Minimum Outdoor Air Temperature Property of type BLonFloat *
	public static final Property clMinODTemp = newProperty(0, BLonFloat.DEFAULT,
			makeFacets("min=f:-20.0|precision=i:0|max=f:100.0|type=s:s8"));

	public BLonFloat getClMinODTemp() {
		return (BLonFloat) get(clMinODTemp);
	}

	public void setClMinODTemp(BLonFloat BLonFloat) {
		set(clMinODTemp, BLonFloat, null);
	}

	// * Cool Rate Maximum Property of type BLonFloat *
	public static final Property clRateMax = newProperty(0, BLonFloat.DEFAULT,
			makeFacets("min=f:0.0|precision=i:0|max=f:20.0|type=s:u8"));

	/**
	 * Rate limits share the 0 to 20 range; no facet keeps the minimum at or below the maximum, for
	 * cooling or heating alike.
	 */
	public BLonFloat getClRateMax() {
		return (BLonFloat) get(clRateMax);
	}

	public void setClRateMax(BLonFloat BLonFloat) {
		set(clRateMax, BLonFloat, null);
	}

	// * Cool Rate Minimum Property of type BLonFloat *
	public static final Property clRateMin = newProperty(0, BLonFloat.DEFAULT,
			makeFacets("min=f:0.0|precision=i:0|max=f:20.0|type=s:u8"));

	public BLonFloat getClRateMin() {
		return (BLonFloat) get(clRateMin);
	}

	public void setClRateMin(BLonFloat BLonFloat) {
		set(clRateMin, BLonFloat, null);
	}

	// * Heat Maximum Outdoor Air Temperature Property of type BLonFloat *
	public static final Property htMaxODTemp = newProperty(0, BLonFloat.DEFAULT,
			makeFacets("min=f:-20.0|precision=i:0|max=f:100.0|type=s:s8"));

	public BLonFloat getHtMaxODTemp() {
		return (BLonFloat) get(htMaxODTemp);
	}

	public void setHtMaxODTemp(BLonFloat BLonFloat) {
		set(htMaxODTemp, BLonFloat, null);
	}

	// * Heat Minimum Outdoor Air Temperature Property of type BLonFloat *
	public static final Property htMinODTemp = newProperty(0, BLonFloat.DEFAULT,
			makeFacets("min=f:-20.0|precision=i:0|max=f:100.0|type=s:s8"));

	public BLonFloat getHtMinODTemp() {
		return (BLonFloat) get(htMinODTemp);
	}

	public void setHtMinODTemp(BLonFloat BLonFloat) {
		set(htMinODTemp, BLonFloat, null);
	}

	// * Heat Rate Maximum Property of type BLonFloat *
	public static final Property htRateMax = newProperty(0, BLonFloat.DEFAULT,
			makeFacets("min=f:0.0|precision=i:0|max=f:20.0|type=s:u8"));

	public BLonFloat getHtRateMax() {
		return (BLonFloat) get(htRateMax);
	}

	public void setHtRateMax(BLonFloat BLonFloat) {
		set(htRateMax, BLonFloat, null);
	}

	// * Heat Rate Minimum Property of type BLonFloat *
	public static final Property htRateMin = newProperty(0, BLonFloat.DEFAULT,
			makeFacets("min=f:0.0|precision=i:0|max=f:20.0|type=s:u8"));

	public BLonFloat getHtRateMin() {
		return (BLonFloat) get(htRateMin);
	}

	public void setHtRateMin(BLonFloat BLonFloat) {
		set(htRateMin, BLonFloat, null);
	}

	// * Discharge Air Low Limit Property of type BLonFloat *
	public static final Property dischAirLoTempLimit = newProperty(0, BLonFloat.DEFAULT,
			makeFacets("min=f:35.0|precision=i:0|max=f:60.0|type=s:u8"));

	/**
	 * The discharge air low limit (35 to 60) and high limit (65 to 140) do not overlap, so any
	 * pair of values inside the facets keeps low below high.
	 */
	public BLonFloat getDischAirLoTempLimit() {
		return (BLonFloat) get(dischAirLoTempLimit);
	}

	public void setDischAirLoTempLimit(BLonFloat BLonFloat) {
		set(dischAirLoTempLimit, BLonFloat, null);
	}

	// * Discharge Air High Limit Property of type BLonFloat *
	public static final Property dischAirHiTempLimit = newProperty(0, BLonFloat.DEFAULT,
			makeFacets("min=f:65.0|precision=i:0|max=f:140.0|type=s:u8"));

	public BLonFloat getDischAirHiTempLimit() {
		return (BLonFloat) get(dischAirHiTempLimit);
	}

	public void setDischAirHiTempLimit(BLonFloat BLonFloat) {
		set(dischAirHiTempLimit, BLonFloat, null);
	}

	// * cool Lockout Outdoor Air Temperature Property of type BLonFloat *
	public static final Property coolLockOutTemp = newProperty(0, BLonFloat.DEFAULT,
			makeFacets("min=f:-40.0|precision=i:0|max=f:120.0|type=s:s8"));

	/**
	 * Lockout temperatures span -40 to 120, still inside the signed byte range of "s8".
	 */
	public BLonFloat getCoolLockOutTemp() {
		return (BLonFloat) get(coolLockOutTemp);
	}

	public void setCoolLockOutTemp(BLonFloat BLonFloat) {
		set(coolLockOutTemp, BLonFloat, null);
	}

	// * Heat Lockout Outdoor Air Temperature Property of type BLonFloat *
	public static final Property heatLockOutTemp = newProperty(0, BLonFloat.DEFAULT,
			makeFacets("min=f:-40.0|precision=i:0|max=f:120.0|type=s:s8"));

	public BLonFloat getHeatLockOutTemp() {
		return (BLonFloat) get(heatLockOutTemp);
	}

	public void setHeatLockOutTemp(BLonFloat BLonFloat) {
		set(heatLockOutTemp, BLonFloat, null);
	}

	// * Humidifier High Limit Property of type BLonFloat *
	public static final Property humidHighLimit = newProperty(0, BLonFloat.DEFAULT,
			makeFacets("min=f:10.0|precision=i:0|max=f:90.0|type=s:u8"));

	public BLonFloat getHumidHighLimit() {
		return (BLonFloat) get(humidHighLimit);
	}

	public void setHumidHighLimit(BLonFloat BLonFloat) {
		set(humidHighLimit, BLonFloat, null);
	}

	// * Humidifier Minimum Output on Reset Property of type BLonFloat *
	public static final Property humMinOnReset = newProperty(0, BLonFloat.DEFAULT,
			makeFacets("min=f:5.0|precision=i:0|max=f:15.0|type=s:u8"));

	public BLonFloat getHumMinOnReset() {
		return (BLonFloat) get(humMinOnReset);
	}

	public void setHumMinOnReset(BLonFloat BLonFloat) {
		set(humMinOnReset, BLonFloat, null);
	}

	// * Humidifier Temperature Reset Property of type BLonFloat *
	public static final Property humTempReset = newProperty(0, BLonFloat.DEFAULT,
			makeFacets("min=f:1.0|precision=i:0|max=f:5.0|type=s:u8"));

	public BLonFloat getHumTempReset() {
		return (BLonFloat) get(humTempReset);
	}

	public void setHumTempReset(BLonFloat BLonFloat) {
		set(humTempReset, BLonFloat, null);
	}

	// * Setpoint Adjustment Maximum Cool Setpoint Property of type BLonFloat *
	public static final Property setPtMaxCool = newProperty(0, BLonFloat.DEFAULT,
			makeFacets("min=f:45.0|precision=i:0|max=f:99.0|type=s:u8"));

	/**
	 * The maximum cool setpoint (45 to 99) and minimum heat setpoint (40 to 90) overlap, so the
	 * facets alone do not keep heat below cool.
	 */
	public BLonFloat getSetPtMaxCool() {
		return (BLonFloat) get(setPtMaxCool);
	}

	public void setSetPtMaxCool(BLonFloat BLonFloat) {
		set(setPtMaxCool, BLonFloat, null);
	}

	// * Setpoint Adjustment Minimum Heat Setpoint Property of type BLonFloat *
	public static final Property setPtMinHeat = newProperty(0, BLonFloat.DEFAULT,
			makeFacets("min=f:40.0|precision=i:0|max=f:90.0|type=s:u8"));

	public BLonFloat getSetPtMinHeat() {
		return (BLonFloat) get(setPtMinHeat);
	}

	public void setSetPtMinHeat(BLonFloat BLonFloat) {
		set(setPtMinHeat, BLonFloat, null);
	}

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

	@Override
	public Type getType() { return TYPE; }
	/**
	 * The Type is loaded from this class, so getType returns the type registered for
	 * BConfigPtsExt.
	 */
	public static final Type TYPE = Sys.loadType(BConfigPtsExt.class);

}
