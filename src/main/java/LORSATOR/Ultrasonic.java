package LORSATOR;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The <code>Ultrasonic</code> class wraps a MATLAB function for
 * direct use in Java
 * programs.  The third-party <code>com.mathworks.toolbox.javabuilder.*</code> packages contain the
 * utility data structures, such as {@link com.mathworks.toolbox.javabuilder.MWNumericArray} and
 * {@link com.mathworks.toolbox.javabuilder.MWLogicalArray},
 * that you interact with as you pass data to and from the functions in
 * this class. Use the methods defined for each data structure to manipulate
 * its data.
 */
public class Ultrasonic extends MWComponentInstance<Ultrasonic>
{
    /**
     * Keep track of all instances of this class so that they can be
     * terminated explicitly with {@link #disposeAllInstances()} or {@link #dispose()}.
     */
    private static final Set<Disposable> sInstances = new HashSet<Disposable>();

    /**
     * Signature of the <code>LORSATOR</code> MATLAB function.
     */
    private static final MWFunctionSignature sLORSATORSignature =
        new MWFunctionSignature(/* max outputs = */ 3,
                                /* has varargout = */ false,
                                /* function name = */ "LORSATOR",
                                /* max inputs = */ 8,
                                /* has varargin = */ false);



    /**
     * Constructs a new instance of the <code>Ultrasonic</code> class
     * backed by the given MCR.
     * @param mcr The MCR instance to use.
     *
     * @exception MWException An error has occurred during the 
     * function call.
     */
    private Ultrasonic(final MWMCR mcr) throws MWException 
    {
      super(mcr);
        // sInstances is a plain HashSet, so every access goes through the Ultrasonic.class lock
        // shared with dispose() and disposeAllInstances().
        synchronized(Ultrasonic.class) {
            // Registration runs only after super(mcr) returns; a failing MCR creation leaves
            // nothing in the set.
            sInstances.add(this);
        }
    }

    /**
     * Constructs a new instance of the <code>Ultrasonic</code>
     * class.
     *
     * @exception MWException An error has occurred during the 
     * function call.
     */
    public Ultrasonic() throws MWException
    {
        this(MY_ULTRASONICMCRFactory.newInstance());
    }

    /**
     * Builds component options that extract the CTF archive to the
     * given path and load it from there.
     * @param path Path to where the CTF should be extracted.
     * @return the component options
     */
    private static MWComponentOptions getPathToComponentOptions(String path)
    {
        // The same path serves as both the extraction target and the directory the CTF is read
        // from.
        return new MWComponentOptions(new MWCtfExtractLocation(path), 
                                      new MWCtfDirectorySource(path));
    }

    /**
     * Constructs a new instance of the <code>Ultrasonic</code>
     * class. Use this constructor to specify the path to where the
     * CTF archive should be extracted to at runtime.
     * @param pathToCTF Path to where the CTF should be extracted 
     * at runtime.
     *
     * @exception MWException An error has occurred during the 
     * function call.
     */
    public Ultrasonic(String pathToCTF) throws MWException
    {
      // These options always have a CTF source, so the factory uses them as built.
      this(MY_ULTRASONICMCRFactory.newInstance(
                 getPathToComponentOptions(pathToCTF)));
    }

    /**
     * Constructs a new instance of the <code>Ultrasonic</code>
     * class. Use this constructor to specify the options required
     * to instantiate this component.  The options will be
     * specific to the instance of this component being created.
     * @param componentOptions Options specific to this instance of 
     * Ultrasonic.
     *
     * @exception MWException An error has occurred during the 
     * function call.
     */
    public Ultrasonic(MWComponentOptions componentOptions) throws MWException
    {
      // A null componentOptions fails in the factory on getCtfSource(); options without a CTF
      // source get the class-loader source on a copy.
      this(MY_ULTRASONICMCRFactory.newInstance(componentOptions));
    }

    /**
     * Frees native resources associated with this object
     */
    @Override
    public void dispose()
    {
        try {
            super.dispose();
        } finally {
            // Removal sits in finally so the instance leaves the set even when super.dispose()
            // throws.
            synchronized(Ultrasonic.class) {
                sInstances.remove(this);
            }
        }
    }



    /**
     * Runs the <code>LORSATOR</code> function as a standalone application.
     *
     * @param  args Command line arguments passed to the function
     */
    public static void main(String[] args) {
        try
        {
            // This MCR belongs to main alone and is never added to sInstances.
            MWMCR mcr = MY_ULTRASONICMCRFactory.newInstance();
            mcr.runMain(sLORSATORSignature, args);
            mcr.dispose();
        } catch (Throwable t) {
            // Any failure, including MCR creation, is printed and not rethrown.
            t.printStackTrace();
        }
    }

    /**
     * Destroys all instances of the component
     */
    public static void disposeAllInstances()
    {
    synchronized(Ultrasonic.class) {
            // Iterate over a copy, since dispose() removes the instance from the set
            for (Disposable instance : new ArrayList<Disposable>(sInstances)) {
                // dispose() takes the Ultrasonic.class lock again; Java monitors are reentrant, so
                // this thread does not block on itself.
                instance.dispose();
            }
            sInstances.clear();
        }
    }



    /**
     * Invokes the <code>LORSATOR</code> M-function using arguments specified
     * in rhs; outputs are returned in lhs.
     *
     * @param  lhs List in which to return outputs
     * @param  rhs List containing inputs
     *
     * @exception MWException An error has occurred during the 
     * function call.
     */
    public void LORSATOR(List lhs, List rhs) throws MWException
    {
        // The signature allows at most 8 inputs and 3 outputs, with no varargin or varargout.
        fMCR.invoke(lhs, rhs, sLORSATORSignature);
    }

    /**
     * Invokes the <code>LORSATOR</code> M-function using arguments specified
     * in rhs; outputs are returned in lhs.
     *
     * @param  lhs Array in which to return outputs
     * @param  rhs Array containing inputs
     *
     * @exception MWException An error has occurred during the 
     * function call.
     */
    public void LORSATOR(Object[] lhs, Object[] rhs) throws MWException
    {
        // Arrays.asList gives a fixed-size view that writes through to lhs, so outputs appear in
        // the caller's array, whose length caps how many can be returned.
        fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sLORSATORSignature);
    }

    /**
     * Provides the standard interface for calling the <code>LORSATOR</code> M-function with 
     * the specified input arguments.
     * Input arguments to the M-function are passed as Object; 
     * supported types are java primitive types and all
     * sub-classes of {@link com.mathworks.toolbox.javabuilder.MWArray}.  The inputs are either converted to java
     * primitive types or unwrapped into its
     * native representation (either primitive arrays or <code>int[]</code>), depending on the exact structure and
     * the contents of the inputs.
     * 
     * Output arguments from the M-function are returned as an Object array.  If an output is unwrapped into a java
     * primitive type or an array of primitive types, it is
     * wrapped in the corresponding java type (i.e., int becomes Integer). Outputs of type {@link com.mathworks.toolbox.javabuilder.MWArray}
     * are not unwrapped and are represented as <code>MWArray</code>.
     * 
     * @param nargout Number of outputs expected 
     * @param rhs Input arguments passed as java.lang.Object (can be java primitive like int/double/boolean or <code>MWArray</code>) 
     * @return Array of length nargout containing the function outputs.
     * @throws MWException An error has occurred during the function call.
     */
     public Object[] LORSATOR(int nargout,  Object...rhs)
         throws MWException
    {
        // The output array is sized by nargout, e.g. 2 gives two slots for invoke to fill; a
        // negative nargout throws NegativeArraySizeException here.
        Object[] lhs = new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs), 
                    MWMCR.getRhsCompat(rhs, sLORSATORSignature), 
                    sLORSATORSignature);
        // The list passed to invoke is a view of this array, so it now holds the outputs.
        return lhs;
    }




}
