// Stand-in for the platform's custom control: holds the data set for the front end.
package kd.bos.ext.form.control;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CustomControl {
    private Object data;
}
