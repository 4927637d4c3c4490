package unnamed;

// A node of a doubly linked list; a node not in a list links to itself.
public class BaseLoader {
    public BaseLoader next = this;
    public BaseLoader prev = this;

    public boolean isRealNode() {
        return true;
    }

    // Unlinks this node; false when it was not in a list.
    public boolean remove() {
        if (next == this) {
            return false;
        }
        prev.next = next;
        next.prev = prev;
        next = this;
        prev = this;
        return true;
    }

    public static class Token {
        public Object state;

        public void release() {
            state = null;
        }
    }
}
