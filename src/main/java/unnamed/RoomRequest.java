/*
 * Base for signaling room requests that carry a config, a transaction id, a request code and body,
 * and three callbacks. The constructor fills each missing callback with a default that logs when
 * debugging is on. The default error and exception handlers forward only to a handler the caller
 * supplied, so with the defaults as installed, one default never calls the other. The nested
 * Parser checks a raw response string for a given media event and throws at the first failed
 * check.
 */
package unnamed;

import android.util.Log;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class RoomRequest {
    public static final Parser companion = new Parser();
    public final MediatorConfig config;
    public final SignalingClient connection;
    /**
     * Starts from the global DebugConfig.logEnabled and can be changed later; the default handlers
     * read it each time they run.
     */
    public boolean debug;
    public final Integer requestCode;
    public final SignalingClient requestBody;
    /**
     * These fields are public and mutable, and the defaults call the fields rather than the
     * constructor arguments, so reassigning a field changes what a default forwards to.
     */
    public Function2<? super Integer, ? super String, Unit> onError;
    public Function1<? super Throwable, Unit> onException;
    public Function1<? super RoomRequest, Unit> onSuccess;
    public String statusMessage;
    public final String transactionId;

    public RoomRequest(MediatorConfig roomConfig, String transactionId, SignalingClient connectionInfo, Integer requestCode, SignalingClient requestBody, Function2<? super Integer, ? super String, Unit> onError, Function1<? super Throwable, Unit> onException, Function1<? super RoomRequest, Unit> onSuccess) {
        this.config = roomConfig;
        this.transactionId = transactionId;
        this.connection = connectionInfo;
        this.requestCode = requestCode;
        this.requestBody = requestBody;
        this.debug = DebugConfig.logEnabled;
        Function2 errorHandler;
        if (onError == null) {
            final Function1 exceptionHandler = onException;
            final class DefaultErrorHandler extends Lambda implements Function2 {
                DefaultErrorHandler() {
                    super(2);
                }

                @Override
                public final Object invoke(Object obj, Object obj2) {
                    int responseCode = ((Number) obj).intValue();
                    String response = (String) obj2;
                    RoomRequest request = RoomRequest.this;
                    // Logging needs three flags at call time: the global logEnabled, this
                    // request's debug, and the global verboseEnabled. The tag is the class name
                    // joined by a dash to the instance's identity hash.
                    boolean verbose = request.debug && DebugConfig.verboseEnabled;
                    if (DebugConfig.logEnabled && verbose) {
                        Log.e(LogTags.concat(request.getClass().getSimpleName(), "-", Integer.valueOf(System.identityHashCode(request))),
                                "Failed :: ResponseCode=" + responseCode + ", Response=" + response);
                    }
                    // Forwards only if the caller passed its own exception handler, and the
                    // response text becomes the Throwable's message; with the default handler
                    // installed, the failure is only logged.
                    if (exceptionHandler != null) {
                        RoomRequest.this.onException.invoke(new Throwable(response));
                    }
                    return Unit.INSTANCE;
                }
            }
            errorHandler = new DefaultErrorHandler();
        } else {
            errorHandler = onError;
        }
        this.onError = errorHandler;
        final class DefaultExceptionHandler extends Lambda implements Function1 {
            DefaultExceptionHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Throwable it = (Throwable) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                CommonExtensionsKt.printStackIf(it, RoomRequest.this.debug);
                // Only forwards to the error handler when one was supplied, avoiding a cycle between the defaults.
                if (onError != null) {
                    // Exceptions are reported as response code 422 with the throwable's message,
                    // which may be null.
                    RoomRequest.this.onError.invoke(422, it.getMessage());
                }
                return Unit.INSTANCE;
            }
        }
        this.onException = onException == null ? new DefaultExceptionHandler() : onException;
        final class DefaultSuccessHandler extends Lambda implements Function1 {
            DefaultSuccessHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                // Logs the statusMessage of the request it is given, which need not be this one;
                // String.valueOf turns a null message into the text null.
                RoomRequest it = (RoomRequest) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                RoomRequest request = RoomRequest.this;
                boolean verbose = request.debug && DebugConfig.verboseEnabled;
                if (DebugConfig.logEnabled && verbose) {
                    Log.i(LogTags.concat(request.getClass().getSimpleName(), "-", Integer.valueOf(System.identityHashCode(request))),
                            String.valueOf(it.statusMessage));
                }
                return Unit.INSTANCE;
            }
        }
        this.onSuccess = onSuccess == null ? new DefaultSuccessHandler() : onSuccess;
    }

    public static final class Parser {
        /**
         * Checks run in a fixed order and the first failure throws: missing text, wrong event, a
         * reported error, then a missing transaction id. For example, with str2 Join and a parsed
         * event other than mediaEventType X, the message is Join :: MediaEvent.X expected.
         */
        public static final RoomResponse parseMediaEvent(String str, String str2, JanusEvent mediaEventType) throws Throwable {
            if (str == null) {
                // The message includes str, which is null here, so it always ends with null
                // followed by a period.
                throw new Throwable(str2 + " :: MediaEvent." + mediaEventType + " :: roomResponse parsing failed :: " + str + '.');
            }
            RoomResponse parse = RoomResponse.Companion.parse(str);
            JanusEvent responseEvent = parse.event;
            // Intrinsics.areEqual is null-aware, so a null parsed event fails against a non-null
            // expected event, and equals decides in all other cases.
            if (!Intrinsics.areEqual(responseEvent, mediaEventType)) {
                throw new Throwable(str2 + " :: MediaEvent." + mediaEventType + " expected.");
            }
            if (parse.errorMessage != null) {
                throw new Throwable(str2 + " :: [" + parse.errorMessage + "]");
            }
            if (parse.transactionId == null) {
                throw new Throwable(str2 + " :: [MediaEvent." + mediaEventType + " :: transactionId is null]");
            }
            return parse;
        }
    }
}
