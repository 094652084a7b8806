package app.parse.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class InterpreterTest {

    private static String run(String source) {
        ScriptHarness h = new ScriptHarness();
        assertEquals(h.errors(), 1, h.run(source));
        return h.out.toString();
    }

    @Test
    public void runsAScriptToTheEnd() {
        ScriptHarness h = new ScriptHarness();
        int rc = h.run("var a = 2\nvar b = a * 3 + 1\nCon.out(\"b=\" + b)\n");
        assertEquals(h.errors(), 1, rc);
        assertEquals("b=7\n", h.out.toString());
    }

    @Test
    public void numbersAreDoublesAndPlusJoinsStrings() {
        assertEquals("3.5\nx1.5truenull\n2\n",
                run("Con.out(7 / 2)\nCon.out(\"x\" + 1.5 + true + null)\nCon.out(\"\" + 4 / 2)"));
    }

    @Test
    public void onlyNullAndFalseAreFalse() {
        assertEquals("0\nempty\narray\nnull is false\nfalse is false\n",
                run("if (0) Con.out(\"0\")\nif (\"\") Con.out(\"empty\")\nif ([]) Con.out(\"array\")\n"
                        + "if (null) Con.out(\"null\") else Con.out(\"null is false\")\n"
                        + "if (!false) Con.out(\"false is false\")"));
    }

    @Test
    public void loopsBreakAndContinue() {
        assertEquals("7\n10\n128\n6\n",
                run("var s = 0\nfor (var i = 0; i < 5; i = i + 1) { if (i == 3) continue\n s = s + i }\nCon.out(\"\" + s)\n"
                        + "s = 0\nvar i = 0\nwhile (true) { i = i + 1\n if (i > 4) break\n s = s + i }\nCon.out(\"\" + s)\n"
                        + "var a = 1\ndo { a = a * 2 } while (a < 100)\nCon.out(\"\" + a)\n"
                        + "var t = 0\nfor (var x : [1, 2, 3]) t = t + x\nCon.out(\"\" + t)"));
    }

    @Test
    public void functionsLambdasAndClosures() {
        assertEquals("55\n8 5\n2\n",
                run("fun fib(n) { if (n < 2) return n\n return fib(n - 1) + fib(n - 2) }\nCon.out(\"\" + fib(10))\n"
                        + "var f = x => x * 2\nvar g = (a, b) => { return a - b }\nCon.out(f(4) + \" \" + g(9, 4))\n"
                        + "fun counter() { var n = 0\n return () => { n = n + 1\n return n } }\n"
                        + "var k = counter()\nk()\nCon.out(\"\" + k())"));
    }

    @Test
    public void aLambdaWhoseFirstParameterHasADefaultRuns() {
        assertEquals("20 30\n",
                run("var h = (a = 2) => a * 10\nCon.out(h() + \" \" + h(3))"));
    }

    @Test
    public void classesFieldsInitInheritanceAndStatics() {
        assertEquals("5\nBA\ntrue\nfalse\n3 8\n",
                run("class P { x = 1\n init(v) { this.x = v }\n get() { return this.x } }\nCon.out(\"\" + P(5).get())\n"
                        + "class A { hi() { return \"A\" } }\nclass B : A { hi() { return \"B\" + base.hi() } }\n"
                        + "Con.out(B().hi())\nCon.out(\"\" + (B() is A))\nCon.out(\"\" + (A() is B))\n"
                        + "class S { static count = 3\n static twice(v) { return v * 2 } }\nCon.out(S.count + \" \" + S.twice(4))"));
    }

    @Test
    public void runtimeErrorsEndTheRunWithZero() {
        for (String source : new String[] {"var x = 1 / 0", "var x = \"a\" - 1", "var a = [1]\nvar b = a[3]",
                "class K { }\nK().zz = 1", "var n = null\nn()"}) {
            ScriptHarness h = new ScriptHarness();
            assertEquals(source, 0, h.run(source));
            assertTrue(h.errors(), h.errors().startsWith("> run "));
        }
    }

    @Test
    public void errorLogNamesTheTokenAndLine() {
        ScriptHarness h = new ScriptHarness();
        h.run("var a = 1\nvar b = a / 0");
        assertEquals("> run 20 ['/' at Line 2]" + System.lineSeparator(), h.errors());
    }

    @Test
    public void consoleInputReachesTheScript() throws Exception {
        ScriptHarness h = new ScriptHarness();
        Thread feeder = new Thread(() -> {
            while (!h.interpreter.scheduler.isEnabled()) Thread.yield();
            h.interpreter.scheduler.setName("abc");
        });
        feeder.start();
        assertEquals(1, h.run("var s = Con.in()\nCon.out(\"got \" + s)"));
        feeder.join();
        assertEquals("got abc\n", h.out.toString());
    }

    @Test
    public void abortWhileWaitingForInputReturnsTwo() throws Exception {
        ScriptHarness h = new ScriptHarness();
        Thread aborter = new Thread(() -> {
            while (!h.interpreter.scheduler.isEnabled()) Thread.yield();
            h.interpreter.resume();
        });
        aborter.start();
        assertEquals(2, h.run("Con.in()\nCon.out(\"not reached\")"));
        aborter.join();
        assertEquals("", h.out.toString());
    }

    @Test
    public void abortStopsARunningLoop() throws Exception {
        ScriptHarness h = new ScriptHarness();
        Thread aborter = new Thread(() -> {
            try { Thread.sleep(100); } catch (InterruptedException ignored) { }
            h.interpreter.resume();
        });
        aborter.start();
        assertEquals(2, h.run("var i = 0\nwhile (true) i = i + 1"));
        aborter.join();
    }

    @Test
    public void compileFailsOnLexerAndParserErrors() {
        ScriptHarness h = new ScriptHarness();
        assertNull(h.interpreter.compile("var s = \"open"));
        assertEquals("> lex 2 ['\"' at Line 1]" + System.lineSeparator(), h.errors());
        assertNull(h.interpreter.compile("var = 3"));
        assertTrue(h.errors(), h.errors().startsWith("> parse 6 "));
    }

    @Test
    public void pauseWaitsUntilStopReleasesTheRun() throws Exception {
        ScriptHarness h = new ScriptHarness();
        java.util.concurrent.CountDownLatch paused = new java.util.concurrent.CountDownLatch(1);
        StringBuilder events = new StringBuilder();
        h.interpreter.listener = new ExecutionListener() {
            public void onStep() { events.append("done "); }
            public void onBreakpoint(ErrorLog.ScriptError e) { events.append("error "); }
            public void onResume() { events.append("resumed "); }
            public void onError() { events.append("started "); }
            public void onFinish() { events.append("aborted "); }
            public void onPause() { events.append("paused "); paused.countDown(); }
        };
        Thread releaser = new Thread(() -> {
            try { paused.await(); } catch (InterruptedException ignored) { }
            h.interpreter.stop();
        });
        h.interpreter.scheduler.addListener(text -> {
            if (text.equals("a")) {
                // pause and stop bits, as a pause request sets them
                h.interpreter.setState(5);
                releaser.start();
            }
        });
        assertEquals(1, h.run("Con.out(\"a\")\nCon.out(\"b\")"));
        releaser.join();
        assertEquals("a\nb\n", h.out.toString());
        assertEquals("started paused resumed done ", events.toString());
    }

    @Test
    public void aBuiltInTheRegistryLacksKeepsTheSlotsAfterIt() {
        ScriptHarness h = new ScriptHarness();
        h.names.getTypeNames().add(new Symbol.ParamSymbol("Gone"));
        h.builtins.add(null);
        h.names.getTypeNames().add(new Symbol.ParamSymbol("Print"));
        h.builtins.add(new app.script.FrameData.Out("Print"));
        assertEquals(h.errors(), 1, h.run("Print(\"x\" + Gone)"));
        assertEquals("xnull\n", h.out.toString());
    }
}
