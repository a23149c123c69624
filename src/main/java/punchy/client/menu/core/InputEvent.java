package punchy.client.menu.core;

/** An input event of the menu. */
public interface InputEvent {

    /** A key press, by the platform's native key code. */
    record Key(int nativeKey) implements InputEvent {}
}
