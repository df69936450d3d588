// Stand-in for DBFlow's InvalidDBConfiguration: not the real library.
package com.raizlabs.android.dbflow.structure;

public class InvalidDBConfiguration extends RuntimeException {
    public InvalidDBConfiguration(String message) {
        super(message);
    }
}
