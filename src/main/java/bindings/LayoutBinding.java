package bindings;

/**
 * A view group's parts. Kind 0 holds the main content's containers (first categories, second
 * channels, third events), kind 1 the toolbar (first the content's LayoutBinding, second the
 * Toolbar, third its title), kind 3 a list screen (root, messageView, progressView, listView).
 */
public final class LayoutBinding {
    public final int kind;
    public Object root;
    public Object first;
    public Object second;
    public Object third;
    public Object messageView;
    public Object progressView;
    public Object listView;

    public LayoutBinding(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public LayoutBinding(Object root, Object messageView, Object progressView, Object listView, int kind) {
        this.kind = kind;
        this.root = root;
        this.messageView = messageView;
        this.progressView = progressView;
        this.listView = listView;
    }
}
