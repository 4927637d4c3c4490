/*
 * Reports an outcome in one call: a success flag, the result, a message and an error code.
 */
package unnamed;

public abstract interface ResultCallback4<T>
{
  public abstract void onResult(boolean success, T result, String msg, String errCode);
}
