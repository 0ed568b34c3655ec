/* Stand-in of the host framework class javax.baja.units.UnitDatabase: the known units by name, with SI factors, and their metric and English counterparts (plain; only the members this module calls). */
package javax.baja.units;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds its lookup tables once, in the static block below, and keeps only the units listed there,
 * each with an SI scale and offset; pair links an English unit and a metric unit in both
 * directions, while english and metric link only one direction, so metricOf and englishOf return
 * the unit itself for any unit without a link. The host framework's unit database knows far more
 * units than these, so a name that getUnit rejects here may still be known there.
 */
public final class UnitDatabase
{
    private static final Map<String, BUnit> units = new HashMap<>();
    private static final Map<BUnit, BUnit> toMetric = new HashMap<>();
    private static final Map<BUnit, BUnit> toEnglish = new HashMap<>();

    private UnitDatabase()
    {
    }

    /** The unit of that name; IllegalArgumentException when the database has none. */
    public static BUnit getUnit(String name)
    {
        BUnit u = name == null ? null : units.get(name);
        if (u == null)
        {
            if ("null".equals(name))
                return BUnit.DEFAULT;
            throw new IllegalArgumentException("Unknown unit: " + name);
        }
        return u;
    }

    /** The metric counterpart of an English unit; the unit itself otherwise. */
    static BUnit metricOf(BUnit u)
    {
        BUnit m = toMetric.get(u);
        return m != null ? m : u;
    }

    /** The English counterpart of a metric unit; the unit itself otherwise. */
    static BUnit englishOf(BUnit u)
    {
        BUnit e = toEnglish.get(u);
        return e != null ? e : u;
    }

    // ---------------------------------------------------------------- data

    private static final double FT = 0.3048;
    private static final double IN = 0.0254;
    private static final double LB = 0.45359237;
    private static final double BTU = 1055.05585262;
    private static final double GAL = 3.785411784e-3;
    private static final double F = 5.0 / 9.0;

    private static BDimension dim(int m, int kg, int s, int a, int k, int cd)
    {
        return BDimension.make(m, kg, s, a, k, 0, cd);
    }

    private static void add(String name, String symbol, BDimension d, double scale)
    {
        add(name, symbol, d, scale, 0.0);
    }

    private static void add(String name, String symbol, BDimension d, double scale, double offset)
    {
        units.put(name, new BUnit(name, symbol, d, scale, offset));
    }

    /** english is shown as metric under the metric conversion, and metric as english under the English one. */
    private static void pair(String english, String metric)
    {
        toMetric.put(units.get(english), units.get(metric));
        toEnglish.put(units.get(metric), units.get(english));
    }

    /** Only the direction from the unit to its metric counterpart. */
    private static void metric(String unit, String metric)
    {
        toMetric.put(units.get(unit), units.get(metric));
    }

    /** Only the direction from the unit to its English counterpart. */
    private static void english(String unit, String english)
    {
        toEnglish.put(units.get(unit), units.get(english));
    }

    static
    {
        BDimension none = BDimension.DEFAULT;
        BDimension area = dim(2, 0, 0, 0, 0, 0);
        BDimension length = dim(1, 0, 0, 0, 0, 0);
        BDimension volume = dim(3, 0, 0, 0, 0, 0);
        BDimension time = dim(0, 0, 1, 0, 0, 0);
        BDimension freq = dim(0, 0, -1, 0, 0, 0);
        BDimension current = dim(0, 0, 0, 1, 0, 0);
        BDimension temp = dim(0, 0, 0, 0, 1, 0);
        BDimension tempRate = dim(0, 0, -1, 0, 1, 0);
        BDimension energy = dim(2, 1, -2, 0, 0, 0);
        BDimension power = dim(2, 1, -3, 0, 0, 0);
        BDimension specEnergy = dim(2, 0, -2, 0, 0, 0);
        BDimension massFlow = dim(0, 1, -1, 0, 0, 0);
        BDimension pressure = dim(-1, 1, -2, 0, 0, 0);
        BDimension resistance = dim(2, 1, -3, -2, 0, 0);
        BDimension voltage = dim(2, 1, -3, -1, 0, 0);
        BDimension speed = dim(1, 0, -1, 0, 0, 0);
        BDimension volFlow = dim(3, 0, -1, 0, 0, 0);
        BDimension illuminance = dim(-2, 0, 0, 0, 0, 1);

        add("percent", "%", none, 0.01);
        add("parts per million", "ppm", none, 1e-6);
        add("grams of water per kilogram dry air", "g/kg", none, 1e-3);
        add("pounds of water per pound dry air", "lb/lb", none, 1.0);

        add("square meter", "m\u00b2", area, 1.0);
        add("square centimeter", "cm\u00b2", area, 1e-4);
        add("square inch", "in\u00b2", area, IN * IN);
        add("square foot", "ft\u00b2", area, FT * FT);

        add("meter", "m", length, 1.0);
        add("centimeter", "cm", length, 0.01);
        add("millimeter", "mm", length, 0.001);
        add("inch", "in", length, IN);
        add("foot", "ft", length, FT);

        add("cubic meter", "m\u00b3", volume, 1.0);
        add("liter", "L", volume, 1e-3);
        add("cubic foot", "ft\u00b3", volume, FT * FT * FT);

        add("millisecond", "ms", time, 0.001);
        add("second", "s", time, 1.0);
        add("minute", "min", time, 60.0);
        add("hour", "h", time, 3600.0);
        add("day", "d", time, 86400.0);

        add("hertz", "Hz", freq, 1.0);
        add("kilohertz", "kHz", freq, 1e3);
        add("megahertz", "MHz", freq, 1e6);
        add("revolutions per minute", "rpm", freq, 1.0 / 60.0);

        add("ampere", "A", current, 1.0);
        add("milliampere", "mA", current, 1e-3);

        add("volt", "V", voltage, 1.0);
        add("millivolt", "mV", voltage, 1e-3);

        add("ohm", "\u03a9", resistance, 1.0);
        add("kilohm", "k\u03a9", resistance, 1e3);
        add("megohm", "M\u03a9", resistance, 1e6);

        add("kelvin", "K", temp, 1.0, 0.0);
        add("celsius", "\u00b0C", temp, 1.0, 273.15);
        add("fahrenheit", "\u00b0F", temp, F, 273.15 - 32.0 * F);
        add("kelvin degrees", "\u0394K", temp, 1.0);
        add("celsius degrees", "\u0394\u00b0C", temp, 1.0);
        add("fahrenheit degrees", "\u0394\u00b0F", temp, F);

        add("degrees kelvin per hour", "K/h", tempRate, 1.0 / 3600.0);
        add("degrees celsius per hour", "\u00b0C/h", tempRate, 1.0 / 3600.0);
        add("degrees fahrenheit per hour", "\u00b0F/h", tempRate, F / 3600.0);

        add("joule", "J", energy, 1.0);
        add("kilojoule", "kJ", energy, 1e3);
        add("kilowatt hour", "kWh", energy, 3.6e6);
        add("btu", "BTU", energy, BTU);

        add("watt", "W", power, 1.0);
        add("kilowatt", "kW", power, 1e3);
        add("btus per hour", "BTU/h", power, BTU / 3600.0);

        add("kilojoule per kilogram", "kJ/kg", specEnergy, 1e3);
        add("btu per pound", "BTU/lb", specEnergy, BTU / LB);

        add("kilograms per second", "kg/s", massFlow, 1.0);
        add("kilograms per minute", "kg/min", massFlow, 1.0 / 60.0);
        add("kilograms per hour", "kg/h", massFlow, 1.0 / 3600.0);
        add("pounds per second", "lb/s", massFlow, LB);
        add("pounds per minute", "lb/min", massFlow, LB / 60.0);
        add("pounds per hour", "lb/h", massFlow, LB / 3600.0);

        add("pascal", "Pa", pressure, 1.0);
        add("kilopascal", "kPa", pressure, 1e3);
        add("bar", "bar", pressure, 1e5);
        add("inches of water", "inH\u2082O", pressure, 249.08891);
        add("pounds per square inch", "psi", pressure, LB * 9.80665 / (IN * IN));

        add("meters per second", "m/s", speed, 1.0);
        add("feet per second", "ft/s", speed, FT);
        add("feet per minute", "ft/min", speed, FT / 60.0);

        add("cubic meters per second", "m\u00b3/s", volFlow, 1.0);
        add("cubic meters per hour", "m\u00b3/h", volFlow, 1.0 / 3600.0);
        add("liters per second", "L/s", volFlow, 1e-3);
        add("liters per hour", "L/h", volFlow, 1e-3 / 3600.0);
        add("cubic feet per second", "ft\u00b3/s", volFlow, FT * FT * FT);
        add("cubic feet per minute", "cfm", volFlow, FT * FT * FT / 60.0);
        add("gallons per minute", "gpm", volFlow, GAL / 60.0);

        add("lux", "lx", illuminance, 1.0);
        add("foot candle", "fc", illuminance, 1.0 / (FT * FT));

        pair("square foot", "square meter");
        pair("square inch", "square centimeter");
        pair("foot", "meter");
        pair("inch", "centimeter");
        english("millimeter", "inch");
        pair("cubic foot", "cubic meter");
        english("liter", "cubic foot");
        pair("fahrenheit", "celsius");
        english("kelvin", "fahrenheit");
        pair("fahrenheit degrees", "celsius degrees");
        english("kelvin degrees", "fahrenheit degrees");
        pair("degrees fahrenheit per hour", "degrees celsius per hour");
        english("degrees kelvin per hour", "degrees fahrenheit per hour");
        pair("btu", "joule");
        pair("btus per hour", "watt");
        english("kilowatt", "btus per hour");
        pair("btu per pound", "kilojoule per kilogram");
        pair("pounds of water per pound dry air", "grams of water per kilogram dry air");
        pair("foot candle", "lux");
        pair("pounds per second", "kilograms per second");
        pair("pounds per minute", "kilograms per minute");
        pair("pounds per hour", "kilograms per hour");
        pair("inches of water", "pascal");
        pair("pounds per square inch", "kilopascal");
        english("bar", "pounds per square inch");
        pair("feet per minute", "meters per second");
        metric("feet per second", "meters per second");
        pair("cubic feet per minute", "liters per second");
        english("cubic meters per hour", "cubic feet per minute");
        pair("cubic feet per second", "cubic meters per second");
        metric("gallons per minute", "liters per second");
        english("liters per hour", "gallons per minute");
    }
}
