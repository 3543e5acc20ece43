/* Stand-in for the MATLAB Runtime's Java API: only the members this component calls. */
package com.mathworks.toolbox.javabuilder;

import java.io.InputStream;

/**
 * Where a component's CTF archive is read from.
 */
public interface MWCtfSource
{
    /**
     * Opens the archive of the named component.
     * @param componentName Name of the component; the archive is <code>componentName.ctf</code>.
     * @return the archive's bytes
     * @throws MWException The archive is not there.
     */
    InputStream open(String componentName) throws MWException;
}
