// Stand-in for the Cashfree PG SDK (billing; not on Maven Central): the SDK's checked exception,
// thrown when a checkout is built or started without what it needs.
package com.cashfree.pg.base.exception;

public class CFException extends Exception {
    public CFException(String message) {
        super(message);
    }
}
