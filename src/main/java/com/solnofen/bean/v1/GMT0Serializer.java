package com.solnofen.bean.v1;

import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;

import java.io.IOException;
import java.lang.reflect.Type;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Date;

/**
 * Writes a Date as an ISO-8601 string in GMT+0, e.g. "2026-12-23T08:30:00Z", whatever the
 * machine's time zone; null is written as null.
 */
public class GMT0Serializer implements ObjectSerializer {

    private static final DateTimeFormatter FORMATTER =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(ZoneOffset.UTC);

    @Override
    public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType, int features)
            throws IOException {
        if (object == null) {
            serializer.out.writeNull();
            return;
        }
        serializer.write(FORMATTER.format(((Date) object).toInstant()));
    }
}
