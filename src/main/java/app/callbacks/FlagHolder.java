/*
 * Mutable boolean box; holders of one instance see each other's changes to enabled.
 */
package app.callbacks;

public class FlagHolder {
    public boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }

}
