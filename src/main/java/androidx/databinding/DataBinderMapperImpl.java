package androidx.databinding;

/** The mapper that DataBindingUtil loads: the app's layouts, then the booking part's. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.belronex.passengerapp.DataBinderMapperImpl());
        addMapper(new com.belronex.booking.DataBinderMapperImpl());
    }
}
