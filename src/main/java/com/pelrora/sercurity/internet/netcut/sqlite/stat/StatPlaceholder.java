/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.pelrora.sercurity.internet.netcut.sqlite.stat;

class StatPlaceholder {
}
