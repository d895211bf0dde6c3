/*
 * RxJava function whose behaviour depends on kind. For kind 0 it ignores its input and wraps the
 * captured QrCodeEntity in a Single. For any other kind it finds that entity's category in an
 * incoming list of CategoryResponse and emits it as an Observable.
 */
package com.caldetra.guvenlekal.valradex.qr;

import com.caldetra.guvenlekal.valradex.api.response.CategoryResponse;

import java.util.List;
import java.util.NoSuchElementException;

import app.qrcode.QrCodeEntity;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

public final class QrCategoryResolver implements Function<Object, Object> {
    public final int kind;
    public final QrCodeEntity $qrCodeEntity;

    public QrCategoryResolver(QrCodeEntity qrCodeEntity, int i) {
        this.kind = i;
        this.$qrCodeEntity = qrCodeEntity;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 0:
                return Single.just(this.$qrCodeEntity);
            default:
                QrCodeEntity qrCodeEntity = this.$qrCodeEntity;
                List<CategoryResponse> list = (List) value;
                // The sub category wins; the root category is the fallback
                Long categoryId = qrCodeEntity.subCategoryId;
                if (categoryId == null) {
                    categoryId = qrCodeEntity.rootCategoryId;
                }
                // Example: with subCategoryId null, rootCategoryId 7 and list ids 3 and 7, the
                // loop skips 3 and returns the response with id 7.
                for (CategoryResponse categoryResponse : list) {
                    long id = categoryResponse.getId();
                    if (categoryId != null && id == categoryId.longValue()) {
                        return Observable.just(categoryResponse);
                    }
                }
                // Reached on an empty list or when no id matches, including when both category ids
                // are null, since a null categoryId never matches.
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
    }
}
