package unnamed;

public interface ResultListener {
   /** Event callback. */
   void onEvent(Event event);
}
