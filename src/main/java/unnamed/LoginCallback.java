package unnamed;

/** Told by the logout that a risk check started on a page. */
public interface LoginCallback {
}
