/*
 * Four non-final ints, and this error differs in value from Id.error.
 */
package app.ui;

public abstract class Raw {
    public static int error = 2131886080;
    public static int live = 2131886082;
    public static int loading = 2131886083;
    public static int update = 2131886084;
}
