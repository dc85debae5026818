/* Stand-in for the sylavio Retrofit wrapper's response body (sylavio.retrofit.Amir_ResponseBody): the answer's text. */
package sylavio.retrofit;

public class Amir_ResponseBody {
    private final String text;

    Amir_ResponseBody(String text) {
        this.text = text;
    }

    public String getString() {
        return text;
    }
}
