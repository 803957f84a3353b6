/*
 * Retrofit converter factory that turns request objects into JSON bodies and response bodies into
 * objects through one shared Gson instance. For each call type Retrofit asks the factory for a
 * converter, which holds a Gson TypeAdapter for that type. Responses are read fully into a string,
 * checked for a failure envelope, and only then parsed into the target type, so a server-reported
 * failure surfaces as ApiException instead of a parse result.
 */
package com.pelbemex.loversGame.retrofit;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class GsonConverterFactory extends Converter.Factory {
    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        // Fails at construction so every converter built later has a Gson to use.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    public static GsonConverterFactory createDefault() {
        return create(GsonUtil.getGson());
    }

    public static GsonConverterFactory create(Gson gson) {
        return new GsonConverterFactory(gson);
    }

    public static final class ResponseBodyConverter implements Converter<ResponseBody, Object> {
        public final Gson gson;
        public final TypeAdapter adapter;

        public ResponseBodyConverter(Gson gson, TypeAdapter adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        /**
         * 解析数据
         */
        public Object readResponse(ResponseBody value) throws IOException {
            // string() reads the whole body into memory, so the text can first be checked for an
            // error envelope and then parsed again below.
            String response = value.string();

            // A plain substring test: any body containing the text code anywhere is parsed as
            // BaseResponse first, while bodies without it skip the check.
            if (response.contains("code")) {
                BaseResponse baseResponse = gson.fromJson(response, BaseResponse.class);
                // For example a code other than the success code with data present throws the
                // three-argument form carrying code, message and data; a null code counts as
                // success, so getCode is never unboxed from null here.
                if (baseResponse.isError()){
                    value.close();
                    if (baseResponse.getData() != null) {
                        throw new ApiException(baseResponse.getCode(), baseResponse.getMessageOrEmpty(), baseResponse.getData());
                    } else {
                        throw new ApiException(baseResponse.getCode(), baseResponse.getMessageOrEmpty());
                    }
                }
            }

            MediaType mediaType = value.contentType();
            Charset charset = mediaType != null ? mediaType.charset(StandardCharsets.UTF_8) : StandardCharsets.UTF_8;
            // Encodes the string with the body's charset, or UTF-8 when none is given, and the
            // reader decodes with the same charset, so it sees the original text.
            InputStream inputStream = new ByteArrayInputStream(response.getBytes(charset));
            InputStreamReader isr = new InputStreamReader(inputStream, charset);
            JsonReader jsonReader = gson.newJsonReader(isr);
            try {
                return adapter.read(jsonReader);
            } catch (Exception exception) {
                // Logs the stack trace and rethrows, so the caller still receives the original
                // parse failure.
                exception.printStackTrace();
                throw exception;
            } finally {
                // Closes the body whether parsing succeeded or failed.
                value.close();
            }
        }

        @Override
        public Object convert(ResponseBody value) throws IOException {
            return readResponse(value);
        }
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        // The adapter is looked up once per call type when Retrofit creates the converter, not on
        // each response.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new ResponseBodyConverter(gson, adapter);
    }


    /**
     * 描述：提交的时候，使用Gson转换
     *
     */
    public static final class RequestBodyConverter implements Converter<Object, RequestBody> {
        /**
         * Every request body is sent as JSON encoded in UTF-8.
         */
        public static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
        public static final Charset UTF_8 = Charset.forName("UTF-8");

        public final Gson gson;
        public final TypeAdapter adapter;

        public RequestBodyConverter(Gson gson, TypeAdapter adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public RequestBody convert(Object value) throws IOException {
            Buffer buffer = new Buffer();
            Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            // The adapter writes into an in-memory okio Buffer; closing the JSON writer flushes it
            // so readByteString gets the complete output.
            adapter.write(jsonWriter, value);
            jsonWriter.close();
            return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
        }
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));

        return new RequestBodyConverter(gson, adapter);
    }
}
