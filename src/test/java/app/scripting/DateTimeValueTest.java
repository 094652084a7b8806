package app.scripting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.parse.core.Interpreter;
import app.parse.core.ScriptHarness;
import app.parse.core.Symbol;
import app.registry.AppRegistry;

import com.obrimex.mobile.EMMApplication;

import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Dates and spans in a script, through the graph's script registry: its modules are put under
 * names a test picks (the app's own names are in the hidden table).
 */
@RunWith(RobolectricTestRunner.class)
public class DateTimeValueTest {

    private static ScriptHarness withDates() {
        AppRegistry registry = EMMApplication.instance.getAppComponent().createScriptRegistry(EMMApplication.instance.getAppComponent().createCaptureController());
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
        registry.putHandler(DateTimeValue.ConstructorFunction.class, date);
        registry.putHandler(TimeSpanValue.CreateFunction.class, span);

        ScriptHarness h = new ScriptHarness((errors, output, names) -> new Interpreter(errors, registry, names));
        List<?> items = registry.getOrCreateItems();
        List<Symbol> names = h.names.getTypeNames();
        for (int i = names.size(); i < items.size(); i++) {
            names.add(new Symbol.ParamSymbol(items.get(i) == date ? "Date" : items.get(i) == span ? "Span" : "unnamed" + i));
        }
        return h;
    }

    @Test
    public void aScriptBuildsShiftsAndSubtractsDates() {
        ScriptHarness h = withDates();
        assertEquals(h.errors(), 1, h.run("var d = Date(2024, 2, 28, 23, 30, 0, 250)\nvar e = d.addDays(1)\n"
                + "Con.out(e.day() + \" \" + e.month() + \" \" + e.ms())\nCon.out(e.minus(d).hours())\n"
                + "Con.out(Span(1, 30, 0, 0).hours())"));
        assertEquals("29 2 250\n24.0\n1.5\n", h.out.toString());
    }

    @Test
    public void aDateThatDoesNotExistIsAScriptError() {
        ScriptHarness h = withDates();
        assertEquals(0, h.run("var d = Date(2023, 2, 29)\nCon.out(\"made\")"));
        assertEquals("", h.out.toString());
        assertTrue(h.errors(), h.errors().contains("Line 1"));
    }
}
