/*
 * Pairs a BUnit with a double value in two public mutable fields.
 */
package com.honeywell.londevices.axwizard.ui.UV;

import javax.baja.units.BUnit;

/**
 * Unit and value
 */
class BConvertedUnit {
    public BUnit units;

    public double dValue;
}
