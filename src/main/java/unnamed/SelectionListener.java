package unnamed;

/**
 * A back stack entry: told when it is popped.
 */
public interface SelectionListener {
    /**
     * BackStack.pop always passes false.
     */
    void onClosed(boolean toAllActivity);
}
