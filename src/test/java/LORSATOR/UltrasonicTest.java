/*
 * Tests the LORSATOR component in the ways a caller uses it: as a command-line program, built from
 * each archive source, called in all three forms, with bad calls, and after release. Every call
 * runs the function in octave-cli on files extracted from the LORSATOR.ctf archive, so each test
 * needs that program and the archive resource. Eight echo times map to eight sensors 45 degrees
 * apart: the nth input is (n-1)*45 degrees, and each range is 343*t/2.
 */
package LORSATOR;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the LORSATOR component on Octave through the stand-in runtime.
 */
public class UltrasonicTest
{
    /** Echo times (s); the shortest is sensor 3's, 90 degrees. */
    private static final Object[] sTimes = {0.004, 0.003, 0.001, 0.005, 0.006, 0.007, 0.008, 0.009};

    /** Ranges (m) for sTimes: 343 * t / 2. */
    private static final double[] sRanges = {0.686, 0.5145, 0.1715, 0.8575, 1.029, 1.2005, 1.372, 1.5435};

    /** Folders for the archive and its extraction. */
    @Rule
    public TemporaryFolder fFolder = new TemporaryFolder();

    /** Asserts that a call gives an MWException whose message holds the given text. */
    private static void assertFails(String text, Callable<?> call) throws Exception
    {
        // Both a normal return and any other exception type fail the test. Only an MWException
        // with the expected text passes.
        try {
            call.call();
            fail("no MWException");
        } catch (MWException e) {
            assertTrue(e.getMessage(), e.getMessage().contains(text));
        }
    }

    /** The standalone run prints the nearest echo, or the error of a wrong call. */
    @Test
    public void standaloneRunPrintsNearestEchoOrError()
    {
        // The original streams are kept so that the finally block can restore them, even if main
        // throws.
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        ByteArrayOutputStream errors = new ByteArrayOutputStream();
        // Autoflush keeps the captured bytes complete before they are compared.
        System.setOut(new PrintStream(printed, true));
        System.setErr(new PrintStream(errors, true));
        try {
            Ultrasonic.main(new String[]{"0.004", "0.003", "0.001", "0.005", "0.006", "0.007", "0.008", "0.009"});
            // Nine inputs exceed the limit of eight, so main only writes the error to stderr.
            Ultrasonic.main(new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9"});
            // Two inputs pass the limit check, but the function then fails on its missing third
            // input.
            Ultrasonic.main(new String[]{"1", "2"});
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        // Only the first run prints anything: 343*0.001/2 = 0.1715 m, from the third input, which
        // is (3-1)*45 = 90 degrees.
        assertEquals("nearest echo: 0.1715 m at 90 degrees\n", printed.toString());
        assertTrue(errors.toString(), errors.toString().contains("at most 8 inputs"));
        assertTrue(errors.toString(), errors.toString().contains("'t3' undefined"));
    }

    /** A component is created from the class path, from a folder and from options. */
    @Test
    public void createsFromClassPathFolderAndOptions() throws Exception
    {
        new Ultrasonic().dispose();

        File folder = fFolder.newFolder();
        // The directory source reads folder/LORSATOR.ctf, so the archive is copied there from the
        // test resources.
        Files.copy(getClass().getResourceAsStream("LORSATOR.ctf"), new File(folder, "LORSATOR.ctf").toPath());
        new Ultrasonic(folder.getPath()).dispose();
        assertTrue(new File(folder, "LORSATOR.m").isFile());
        // An empty folder has no archive, and the not-found message names the file's path.
        assertFails("LORSATOR.ctf", () -> new Ultrasonic(fFolder.newFolder().getPath()));

        File extracted = fFolder.newFolder();
        MWComponentOptions options = new MWComponentOptions(new MWCtfExtractLocation(extracted.getPath()), null);
        Ultrasonic component = new Ultrasonic(options);
        // Checks that the component does not set a CTF source on the caller's options object.
        assertNull(options.getCtfSource());
        assertTrue(new File(extracted, "LORSATOR.m").isFile());
        assertEquals(0.1715, (Double) component.LORSATOR(1, sTimes)[0], 1e-12);
        component.dispose();
    }

    /** The three call forms give the function's outputs. */
    @Test
    public void callsInAllThreeForms() throws Exception
    {
        Ultrasonic component = new Ultrasonic();
        // With three outputs, the third holds all eight ranges as a double[].
        Object[] result = component.LORSATOR(3, sTimes);
        assertEquals(0.1715, (Double) result[0], 1e-12);
        assertEquals(90.0, (Double) result[1], 0);
        assertArrayEquals(sRanges, (double[]) result[2], 1e-12);

        // The array's length sets how many outputs are requested.
        Object[] lhs = new Object[2];
        // The shortest time is the eighth: 343*0.0005/2 = 0.08575 m at (8-1)*45 = 315 degrees.
        component.LORSATOR(lhs, new Object[]{0.002, 0.002, 0.002, 0.002, 0.002, 0.002, 0.002, 0.0005});
        assertArrayEquals(new Object[]{0.08575, 315.0}, lhs);

        // The slots must already exist because outputs are written with set(i). The list's size of
        // two selects two outputs.
        List<Object> outputs = new ArrayList<Object>(Arrays.asList(null, null));
        // String and integer inputs are accepted too. The second input, 0.0005, is the shortest
        // echo, at 45 degrees.
        component.LORSATOR(outputs, Arrays.asList("0.001", 0.0005, 1, 1, 1, 1, 1, 1));
        assertEquals(Arrays.asList(0.08575, 45.0), outputs);
        component.dispose();
    }

    /** Calls beyond the limits, failing in the function or with other types fail. */
    @Test
    public void badCallsGiveMWException() throws Exception
    {
        Ultrasonic component = new Ultrasonic();
        assertFails("at most 8 inputs", () -> component.LORSATOR(1, 1, 2, 3, 4, 5, 6, 7, 8, 9));
        // Four outputs exceed the signature's limit of three.
        assertFails("3 outputs", () -> component.LORSATOR(4, sTimes));
        assertFails("'t2' undefined", () -> component.LORSATOR(1, 0.001));
        // A plain Object has no literal form, so the call fails before the function runs.
        assertFails("Unsupported input", () -> component.LORSATOR(1, new Object(), 1, 1, 1, 1, 1, 1, 1));
        component.dispose();
    }

    /** Released instances refuse calls. */
    @Test
    public void disposedInstancesRefuseCalls() throws Exception
    {
        Ultrasonic first = new Ultrasonic();
        first.dispose();
        assertFails("disposed", () -> first.LORSATOR(1, sTimes));

        Ultrasonic second = new Ultrasonic();
        Ultrasonic third = new Ultrasonic();
        // Releases every live instance at once, so both later calls fail.
        Ultrasonic.disposeAllInstances();
        assertFails("disposed", () -> second.LORSATOR(1, sTimes));
        assertFails("disposed", () -> third.LORSATOR(1, sTimes));
    }
}
