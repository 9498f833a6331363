/*
 * Checks how SurveyListResponse's resolveStatusCode turns an HTTP code plus a body or an error
 * into the code callers see.
 */
package app.network.response;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.util.Collections;

import org.junit.Test;

public class BaseResponseTest {

    @Test
    public void resolveStatusCodeMapsEmptyBodiesAndNetworkFailures() {
        // A 200 with a null list becomes 404, while an empty list keeps 200.
        assertEquals(404, new SurveyListResponse(200, (java.util.List) null).resolveStatusCode());
        assertEquals(200, new SurveyListResponse(200, Collections.emptyList()).resolveStatusCode());
        // With -150, an IOException gives -200, while an IllegalStateException keeps -150.
        assertEquals(-200, new SurveyListResponse(-150, new IOException("down")).resolveStatusCode());
        assertEquals(-150, new SurveyListResponse(-150, new IllegalStateException("bad json")).resolveStatusCode());
        assertEquals(500, new SurveyListResponse(500, (Throwable) null).resolveStatusCode());
    }
}
