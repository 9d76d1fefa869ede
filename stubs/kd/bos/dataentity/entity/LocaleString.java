// Stand-in for the platform's multi-language string: one plain string.
package kd.bos.dataentity.entity;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public class LocaleString {
    private final String localeValue;
}
