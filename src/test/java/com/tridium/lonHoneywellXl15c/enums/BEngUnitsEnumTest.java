/*
 * Checks how BEngUnitsEnum resolves units, by ordinal and from host BUnit names, and the data each
 * unit carries: category, English, metric and native flags, native unit, difference unit name and
 * category list membership.
 */
package com.tridium.lonHoneywellXl15c.enums;

import static org.junit.jupiter.api.Assertions.*;

import javax.baja.sys.InvalidEnumException;
import javax.baja.units.BUnit;

import org.junit.jupiter.api.Test;

class BEngUnitsEnumTest
{
    @Test
    void unitsCarryTheirCategoryNativeUnitAndConversionType()
    {
        // make(64) returns the shared degreesFahrenheit instance, hence assertSame rather than
        // assertEquals.
        BEngUnitsEnum f = BEngUnitsEnum.make(64);
        assertSame(BEngUnitsEnum.degreesFahrenheit, f);
        assertEquals(BEngUnitsEnum.TEMPERATURE, f.getCategory());
        assertTrue(f.isEnglish());
        assertFalse(f.isMetric());
        assertFalse(f.isNative());
        assertSame(BEngUnitsEnum.degreesCelsius, f.getNativeUnits());
        assertTrue(BEngUnitsEnum.degreesCelsius.isNative());
        assertEquals("fahrenheit degrees", f.getDiffUnitName());
        assertEquals("kelvin degrees", BEngUnitsEnum.degreesCelsius.getDiffUnitName());
        assertTrue(BEngUnitsEnum.CATEGORY_LISTS[BEngUnitsEnum.TEMPERATURE].contains(f));
        // offOn has both flags false, so English and metric are not complements of each other.
        assertFalse(BEngUnitsEnum.offOn.isEnglish() || BEngUnitsEnum.offOn.isMetric());
    }

    @Test
    void hostUnitsMapByNameAndUnknownOrdinalsAreRefused()
    {
        assertSame(BEngUnitsEnum.degreesCelsius, BEngUnitsEnum.getEngUnitsEnum(BUnit.getUnit("celsius")));
        assertSame(BEngUnitsEnum.noUnits, BEngUnitsEnum.getEngUnitsEnum(BUnit.getUnit("null")));
        // Ordinal 300 has no unit, so make throws instead of returning a fallback.
        assertThrows(InvalidEnumException.class, () -> BEngUnitsEnum.make(300));
    }
}
