/* Stand-in for the MATLAB Runtime's Java API: only the members this component calls. */
package com.mathworks.toolbox.javabuilder;

import java.io.InputStream;

/**
 * Reads the CTF archive as a resource beside a class, on the class path.
 */
public class MWCtfClassLoaderSource implements MWCtfSource
{
    /** The class the archive lies beside. */
    private final Class<?> fClass;

    /**
     * Constructs a source that reads the archive beside the given class.
     * @param cls Class whose package holds the archive.
     */
    public MWCtfClassLoaderSource(Class<?> cls)
    {
        fClass = cls;
    }

    @Override
    public InputStream open(String componentName) throws MWException
    {
        InputStream in = fClass.getResourceAsStream(componentName + ".ctf");
        if (null == in) {
            throw new MWException("CTF archive " + componentName + ".ctf not found beside " + fClass.getName());
        }
        return in;
    }
}
