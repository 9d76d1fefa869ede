// Stand-in for the platform's front-end custom event.
package kd.bos.form.events;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public class CustomEventArgs {
    private final String eventName;
    private final String eventArgs;
}
