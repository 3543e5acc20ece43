/* Stand-in for the MATLAB Runtime's Java API: runs the MATLAB code with GNU Octave's octave-cli. */
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * A runtime instance: the folder its component's CTF archive is extracted to, whose MATLAB
 * functions it runs with Octave.
 */
public class MWMCR
{
    /** Line that parts what a function prints from its outputs. */
    private static final String sOutputsMarker = "--- MWMCR outputs ---";

    /** Folder the archive is extracted to. */
    private final File fDir;

    /** Set by dispose(); later calls fail. */
    private volatile boolean fDisposed;

    private MWMCR(File dir)
    {
        fDir = dir;
    }

    /**
     * Opens the component's archive from the options' CTF source and extracts it to the
     * options' location.
     * @param options Where the archive is read from and extracted to.
     * @param cls The component's factory class.
     * @param componentName Name of the component and of its archive.
     * @param componentId The component's uuid.
     * @param version The runtime version the component was built for.
     * @return the runtime instance
     * @throws MWException The archive is missing or cannot be extracted.
     */
    public static MWMCR newInstance(MWComponentOptions options, Class<?> cls, String componentName,
                                    String componentId, int[] version) throws MWException
    {
        File dir = new File(options.getExtractLocation().getPath()).getAbsoluteFile();
        try (ZipInputStream zip = new ZipInputStream(options.getCtfSource().open(componentName))) {
            for (ZipEntry entry; null != (entry = zip.getNextEntry()); ) {
                File file = new File(dir, entry.getName());
                file.getParentFile().mkdirs();
                if (!entry.isDirectory()) {
                    Files.copy(zip, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        } catch (IOException e) {
            throw new MWException("Cannot extract " + componentName + ".ctf to " + dir + ": " + e);
        }
        return new MWMCR(dir);
    }

    /**
     * Returns the inputs of a call as a list.
     * @param rhs The inputs.
     * @param signature The function's signature.
     * @return the inputs
     */
    public static List getRhsCompat(Object[] rhs, MWFunctionSignature signature)
    {
        return Arrays.asList(rhs);
    }

    /**
     * Calls a function with <code>lhs.size()</code> outputs; sets them in lhs, one value as a
     * Double, several as a double[].
     * @param lhs List whose slots receive the outputs.
     * @param rhs The inputs: numbers and strings.
     * @param signature The function's signature.
     * @throws MWException The call breaks the signature's limits, an input has another type,
     * or the function fails.
     */
    public void invoke(List lhs, List rhs, MWFunctionSignature signature) throws MWException
    {
        if (fDisposed) {
            throw new MWException("The runtime instance has been disposed");
        }
        if (lhs.size() > signature.fMaxOutputs || rhs.size() > signature.fMaxInputs) {
            throw new MWException(signature.fName + " takes at most " + signature.fMaxInputs
                                  + " inputs and " + signature.fMaxOutputs + " outputs");
        }
        StringBuilder eval = new StringBuilder("addpath(" + literal(fDir.getPath()) + "); ");
        StringBuilder print = new StringBuilder("disp('" + sOutputsMarker + "');");
        for (int i = 1; i <= lhs.size(); i++) {
            eval.append(i == 1 ? "[o1" : ",o" + i).append(i == lhs.size() ? "] = " : "");
            print.append("printf('%.17g ', o" + i + "); printf('\\n');");
        }
        eval.append(signature.fName).append('(');
        for (int i = 0; i < rhs.size(); i++) {
            eval.append(i == 0 ? "" : ", ").append(literal(rhs.get(i)));
        }
        eval.append("); ").append(print);

        String out;
        String err;
        try {
            Process octave = new ProcessBuilder("octave-cli", "--quiet", "--no-init-file", "--eval",
                                                eval.toString()).start();
            out = new String(octave.getInputStream().readAllBytes());
            err = new String(octave.getErrorStream().readAllBytes());
            if (0 != octave.waitFor()) {
                // Octave 7.3 writes an "error: ignoring ..." line even after a good run, so stderr
                // counts only on a failed one; its first error line is the function's.
                throw new MWException(Arrays.stream(err.split("\n")).filter(l -> l.startsWith("error: "))
                                      .findFirst().orElse(err.trim()));
            }
        } catch (IOException | InterruptedException e) {
            throw new MWException("Cannot run octave-cli: " + e);
        }
        int marker = out.lastIndexOf(sOutputsMarker + "\n");
        System.out.print(out.substring(0, marker));
        String[] lines = out.substring(marker + sOutputsMarker.length() + 1).split("\n");
        for (int i = 0; i < lhs.size(); i++) {
            double[] values = Arrays.stream(lines[i].trim().split("\\s+")).filter(v -> !v.isEmpty())
                .mapToDouble(Double::parseDouble).toArray();
            lhs.set(i, 1 == values.length ? (Object) values[0] : values);
        }
    }

    /**
     * Runs a function as a standalone application: the arguments as text, no outputs.
     * @param signature The function's signature.
     * @param args The command line arguments.
     * @throws MWException The call fails.
     */
    public void runMain(MWFunctionSignature signature, String[] args) throws MWException
    {
        invoke(Collections.emptyList(), Arrays.asList((Object[]) args), signature);
    }

    /**
     * Releases this instance; later calls fail.
     */
    public void dispose()
    {
        fDisposed = true;
    }

    /** Writes a Java input as an Octave literal. */
    private static String literal(Object value) throws MWException
    {
        if (value instanceof Number) {
            return value.toString();
        }
        if (value instanceof String) {
            return "'" + ((String) value).replace("'", "''") + "'";
        }
        throw new MWException("Unsupported input type: " + value);
    }
}
