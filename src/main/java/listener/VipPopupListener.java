package listener;

/**
 * The listener VipPopupView takes for its poster and close taps. The view keeps none and calls
 * nothing on it, so it has no members.
 */
public interface VipPopupListener {
}
