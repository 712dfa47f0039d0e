// Part of the stand-in for the ad SDK maker's common library (its Volley, com.czhj.volley): an answer that could not be parsed.
package com.czhj.volley;

public class ParseError extends VolleyError {

    public ParseError(NetworkResponse response) {
        super(response);
    }

    public ParseError(Throwable cause) {
        super(cause);
    }
}
