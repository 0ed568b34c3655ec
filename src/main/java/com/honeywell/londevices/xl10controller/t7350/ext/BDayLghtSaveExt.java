/*
 * Holds four enumerated daylight-saving settings as properties, a day and a month each for spring
 * and for fall. Each property is declared with a default from makeDefaultEnum and a facet string
 * with type e8. Each pair of accessors only reads or writes its own property through the
 * component's get and set.
 */
package com.honeywell.londevices.xl10controller.t7350.ext;

import javax.baja.lonworks.londata.BLonEnum;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BDayLghtSaveExt extends BAbstractExt {

// * Day Of Fall Property of type BLonEnum *
public static final Property fallDay = newProperty(0, makeDefaultEnum("UDayT"),
		makeFacets("type=s:e8"));

/**
 * Reads fallDay, whose default comes from makeDefaultEnum("UDayT"); springDay uses the same name,
 * and both month properties use UMonthT.
 */
public BLonEnum getFallDay()  {return (BLonEnum)get(fallDay); }

public void setFallDay(BLonEnum blonenum)  {set(fallDay,blonenum,null); }

//* Fall Month Property of type BLonEnum *
public static final Property fallMonth = newProperty(0,makeDefaultEnum("UMonthT"),
	makeFacets("type=s:e8"));

public BLonEnum getFallMonth()  {return (BLonEnum)get(fallMonth); }

public void setFallMonth(BLonEnum blonenum)  {set(fallMonth,blonenum,null); }

//* Day Of Spring Property of type BLonEnum *
public static final Property springDay = newProperty(0,makeDefaultEnum("UDayT"),
	makeFacets("type=s:e8"));

public BLonEnum getSpringDay()  {return (BLonEnum)get(springDay); }

public void setSpringDay(BLonEnum blonenum)  {set(springDay,blonenum,null); }

// * Spring Month Property of type BLonEnum *
	public static final Property springMonth = newProperty(0, makeDefaultEnum("UMonthT"),
			makeFacets("type=s:e8"));

	public BLonEnum getSpringMonth()  {return (BLonEnum)get(springMonth); }

	public void setSpringMonth(BLonEnum blonenum)  {set(springMonth,blonenum,null); }

	/**
	 * getType returns the TYPE that Sys.loadType loads for this class.
	 */
	@Override
	public Type getType() { return TYPE; }
	public static final Type TYPE = Sys.loadType(BDayLghtSaveExt.class);

}
