// Stand-in for the JavaFX 2 DatePicker library (eu.schudt.javafx.controls.calendar), built on JavaFX 21's DatePicker.
package eu.schudt.javafx.controls.calendar;

import java.text.DateFormat;
import java.text.ParseException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.Locale;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.util.StringConverter;

public class DatePicker extends javafx.scene.control.DatePicker {

    private final CalendarView calendarView = new CalendarView();

    /** JavaFX 21's picker takes its locale from the default format locale; this one is not applied. */
    public DatePicker(Locale locale) {
    }

    public void setDateFormat(final DateFormat dateFormat) {
        setConverter(new StringConverter<LocalDate>() {
            @Override
            public String toString(LocalDate date) {
                return date == null ? "" : dateFormat.format(toDate(date));
            }

            @Override
            public LocalDate fromString(String text) {
                try {
                    return text == null ? null
                            : dateFormat.parse(text.trim()).toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
                } catch (ParseException e) {
                    return null;
                }
            }
        });
    }

    public Date getSelectedDate() {
        return getValue() == null ? null : toDate(getValue());
    }

    public CalendarView getCalendarView() {
        return calendarView;
    }

    private static Date toDate(LocalDate date) {
        return Date.from(date.atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    public class CalendarView {
        private final StringProperty todayButtonText = new SimpleStringProperty(this, "todayButtonText");

        /** JavaFX 21's popup has no today button; the text is kept only. */
        public StringProperty todayButtonTextProperty() {
            return todayButtonText;
        }

        public void setShowWeeks(boolean showWeeks) {
            setShowWeekNumbers(showWeeks);
        }
    }
}
