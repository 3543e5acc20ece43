/* Stand-in for the MATLAB Runtime's Java API: only the members this component calls. */
package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Reads the CTF archive from a folder.
 */
public class MWCtfDirectorySource implements MWCtfSource
{
    /** Folder that holds the archive. */
    private final String fPath;

    /**
     * Constructs a source that reads the archive from the given folder.
     * @param path Folder that holds <code>componentName.ctf</code>.
     */
    public MWCtfDirectorySource(String path)
    {
        fPath = path;
    }

    @Override
    public InputStream open(String componentName) throws MWException
    {
        File file = new File(fPath, componentName + ".ctf");
        try {
            return new FileInputStream(file);
        } catch (FileNotFoundException e) {
            throw new MWException("CTF archive not found: " + file);
        }
    }
}
