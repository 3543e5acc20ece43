/* Stand-in for the MATLAB Runtime's Java API: only the members this component calls. */
package com.mathworks.toolbox.javabuilder;

/**
 * Where a component reads its CTF archive from and extracts it to.
 */
public class MWComponentOptions
{
    /** Folder the archive is extracted to. */
    private final MWCtfExtractLocation fExtractLocation;

    /** Where the archive is read from; may be null. */
    private MWCtfSource fCtfSource;

    /**
     * Constructs options from an extract location and a CTF source.
     * @param extractLocation Folder the archive is extracted to.
     * @param ctfSource Where the archive is read from, or null.
     */
    public MWComponentOptions(MWCtfExtractLocation extractLocation, MWCtfSource ctfSource)
    {
        fExtractLocation = extractLocation;
        fCtfSource = ctfSource;
    }

    /**
     * Constructs a copy of the given options.
     * @param options Options to copy.
     */
    public MWComponentOptions(MWComponentOptions options)
    {
        this(options.fExtractLocation, options.fCtfSource);
    }

    /**
     * @return where the archive is read from, or null
     */
    public MWCtfSource getCtfSource()
    {
        return fCtfSource;
    }

    /**
     * @param ctfSource Where the archive is read from.
     */
    public void setCtfSource(MWCtfSource ctfSource)
    {
        fCtfSource = ctfSource;
    }

    /**
     * @return the folder the archive is extracted to
     */
    public MWCtfExtractLocation getExtractLocation()
    {
        return fExtractLocation;
    }
}
