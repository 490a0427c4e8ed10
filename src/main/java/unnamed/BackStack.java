package unnamed;

import java.util.ArrayList;

/**
 * The open searches and selections, newest last. pop() closes the newest.
 */
public class BackStack {
    private final ArrayList<SelectionListener> entries = new ArrayList<>();

    public void push(SelectionListener listener) {
        this.entries.add(listener);
    }

    public void pop() {
        if (!this.entries.isEmpty()) {
            // pop always passes false to onClosed, and on an empty stack it does nothing.
            this.entries.remove(this.entries.size() - 1).onClosed(false);
        }
    }
}
