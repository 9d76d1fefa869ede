// Stand-in for the platform's client callback event.
package kd.bos.form.events;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public class ClientCallBackEvent {
    private final String name;
}
