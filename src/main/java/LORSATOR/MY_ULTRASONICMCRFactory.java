package LORSATOR;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * A factory class that encapsulates the creation of the primary
 * {@link com.mathworks.toolbox.javabuilder.internal.MWMCR} instance.
 */
public class MY_ULTRASONICMCRFactory
{
    /** Component's uuid */
    private static final String sComponentId = "MY_ULTRASONI_74CA8DA6C48F485D18870D38BB3B6F73"; 
    
    /** Component name */
    private static final String sComponentName = "LORSATOR"; 
   
    /** Pointer to default component options */
    private static final MWComponentOptions sDefaultComponentOptions = 
        new MWComponentOptions(
            MWCtfExtractLocation.EXTRACT_TO_CACHE, 
            new MWCtfClassLoaderSource(MY_ULTRASONICMCRFactory.class)
        );


    /**
     * Only the static factory methods are used; no instance is ever created.
     */
    private MY_ULTRASONICMCRFactory() 
    {
        // Never called.
    }


    /**
     * Returns a new instance of the 
     * {@link com.mathworks.toolbox.javabuilder.internal.MWMCR} class,
     * using the parameters specified in <code>options</code>.  
     *
     * @param options  Specifies the options with which the MCR is initialized.
     *
     * @see com.mathworks.toolbox.javabuilder.MWComponentOptions
     *
     * @return the MCR instance
     * @throws MWException An error has occurred during the function call.
     */
    public static MWMCR newInstance(MWComponentOptions options) throws MWException
    {
        // A missing CTF source falls back to the class-loader source of the defaults, which loads
        // the archive through this class's class loader.
        if (null == options.getCtfSource()) {
            // The source is set on a new options object, so the caller's options, including the
            // shared defaults, are left as passed.
            options = new MWComponentOptions(options);
            options.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }
        return MWMCR.newInstance(
            options, MY_ULTRASONICMCRFactory.class, sComponentName, 
            sComponentId,
            new int[]{9,0,1}
            );
    }

    /**
     * Returns a new instance of 
     * {@link com.mathworks.toolbox.javabuilder.internal.MWMCR} class 
     * using the default component options.
     *
     * @return the MCR instance
     * @throws MWException An error has occurred during the function call.
     */
    public static MWMCR newInstance() throws MWException
    {
        // The defaults always carry a CTF source, so this call passes them through unchanged.
        return newInstance(sDefaultComponentOptions);
    }
}
