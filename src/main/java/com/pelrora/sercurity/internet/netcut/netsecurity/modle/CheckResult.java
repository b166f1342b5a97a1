package com.pelrora.sercurity.internet.netcut.netsecurity.modle;

/**
 * Outcome of one check task: code 0 safe, 1000 weak, 3000 risk, -1 unknown, with an optional
 * message.
 */
public class CheckResult {
    private int code;
    private String message;

    public CheckResult() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "CheckResult{code=" + code + ", message=" + message + "}";
    }
}
