// Stand-in for the platform's error code: carries the message.
package kd.bos.exception;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public class ErrorCode {
    private final String message;
}
