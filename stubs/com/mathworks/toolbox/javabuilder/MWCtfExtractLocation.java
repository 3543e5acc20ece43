/* Stand-in for the MATLAB Runtime's Java API: only the members this component calls. */
package com.mathworks.toolbox.javabuilder;

import java.io.File;

/**
 * The folder a component's CTF archive is extracted to.
 */
public class MWCtfExtractLocation
{
    /** A cache folder under java.io.tmpdir. */
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE =
        new MWCtfExtractLocation(new File(System.getProperty("java.io.tmpdir"), "mcrCache").getPath());

    /** The folder's path. */
    private final String fPath;

    /**
     * Constructs a location for the given folder.
     * @param path Folder to extract the archive to.
     */
    public MWCtfExtractLocation(String path)
    {
        fPath = path;
    }

    /**
     * @return the folder's path
     */
    public String getPath()
    {
        return fPath;
    }
}
