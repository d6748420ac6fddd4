package lib.widget.citypicker.core.picker.model;

/** Posted on the event bus when the phone's city is located: the picker shows it as the location city. */
public class LocationEvent {
    public String cityName;
}
