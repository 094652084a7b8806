package app.scripting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.parse.core.ScriptHarness;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Dates and spans in a script, through the graph's script registry. */
@RunWith(RobolectricTestRunner.class)
public class DateTimeValueTest {

    private static Modules withDates() {
        DateTimeValue.ConstructorFunction date = new DateTimeValue.ConstructorFunction("Date", index -> "k" + index);
        date.members = new HashMap<>();
        date.members.put("addDays", new DateTimeValue.DayFieldAdder("addDays", null));
        date.members.put("day", new DateTimeValue.DayOfMonthFunction("day", null));
        date.members.put("month", new DateTimeValue.MonthOfYearFunction("month", null));
        date.members.put("ms", new DateTimeValue.MillisOfSecondFunction("ms", null));
        date.members.put("minus", new DateTimeValue.DifferenceFunction("minus", null));
        TimeSpanValue.CreateFunction span = new TimeSpanValue.CreateFunction("Span", index -> "k" + index);
        span.members = new HashMap<>();
        span.members.put("hours", new TimeSpanValue.TotalHoursFunction(null, "hours"));
        return new Modules().put(DateTimeValue.ConstructorFunction.class, date).put(TimeSpanValue.CreateFunction.class, span);
    }

    @Test
    public void aScriptBuildsShiftsAndSubtractsDates() {
        Modules m = withDates();
        ScriptHarness h = m.harness;
        assertEquals(h.errors(), 1, m.run("var d = Date(2024, 2, 28, 23, 30, 0, 250)\nvar e = d.addDays(1)\n"
                + "Con.out(e.day() + \" \" + e.month() + \" \" + e.ms())\nCon.out(e.minus(d).hours())\n"
                + "Con.out(Span(1, 30, 0, 0).hours())"));
        assertEquals("29 2 250\n24\n1.5\n", h.out.toString());
    }

    @Test
    public void aDateThatDoesNotExistIsAScriptError() {
        Modules m = withDates();
        ScriptHarness h = m.harness;
        assertEquals(0, m.run("var d = Date(2023, 2, 29)\nCon.out(\"made\")"));
        assertEquals("", h.out.toString());
        assertTrue(h.errors(), h.errors().contains("Line 1"));
    }
}
