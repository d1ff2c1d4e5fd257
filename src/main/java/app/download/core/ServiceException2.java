/*
 * An exception carrying service error fields. It can be built by copying another ServiceException,
 * from an HTTP message alone, or from a message and cause. getMessage joins the fields into one
 * string through UiStringHelper.
 */
package app.download.core;

public class ServiceException2 extends ServiceException {
    public static final long serialVersionUID = 1L;


    public String httpMsg;

    /**
     * Copies the five service fields but not the other exception's message or cause, and leaves
     * httpMsg null.
     */
    public  ServiceException2(ServiceException other) {
        super(null);
        this.errorCode = other.errorCode;
        this.errorMessage = other.errorMessage;
        this.requestId = other.requestId;
        this.serviceName = other.serviceName;
        this.statusCode = other.statusCode;
    }

    /**
     * Only httpMsg is set; the inherited error fields keep their default values.
     */
    public ServiceException2(String httpMsg) {
        super(null);
        this.httpMsg = httpMsg;
    }



    /**
     * Leaves httpMsg and the service fields unset.
     */
    public ServiceException2(String message, Exception e) {
        super(message, e);
    }


    @Override
    public String getMessage() {
        // Each field is appended with its own fixed label in this order, ending with requestId,
        // and null fields are handed to UiStringHelper as they are.
        StringBuilder sb = new StringBuilder();
        UiStringHelper.appendDecodedTwoStrings(sb,errorMessage,"Ty9jYkoZbgxiCic=");
        UiStringHelper.appendDecodedTwoStrings(sb,serviceName,"VCdjc1kbchwnc2hcCj1P");
        UiStringHelper.appendIntAndDecodedTail(sb,statusCode,"VCdjc1kbchwnfWJLHGYIYgon");
        UiStringHelper.appendDecodedTwoStrings(sb,httpMsg,"VCd1dUoAdU9EX2NdVSc=");
        UiStringHelper.appendDecodedTwoStrings(sb,errorCode,"VCdiYkkaYhxzEE58VSc=");
        return UiStringHelper.appendStringAndDecodedBuild(sb, requestId, "Rg==");

    }
}
