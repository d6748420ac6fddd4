package lib.widget.citypicker.core.picker.model;

/** Posted on the event bus when the city picker closes. */
public class CloseEvent {
}
