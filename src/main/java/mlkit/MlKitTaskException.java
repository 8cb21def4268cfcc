/*
 * Exception that wraps a failure from an ML Kit task, with a fixed message and the original
 * exception as its cause.
 */
package mlkit;

import app.product.ui.AppUtils;

public final class MlKitTaskException extends Exception{
    
    public MlKitTaskException(Exception exception){
        super("Internal error has occurred when executing ML Kit tasks", exception);
        String str = "Internal error has occurred when executing ML Kit tasks";
        // The non-empty check runs after super, on the same constant text passed as the message.
        AppUtils.checkNotEmptyWithMessage(str,"Provided message must not be empty.");
    }
    
}
