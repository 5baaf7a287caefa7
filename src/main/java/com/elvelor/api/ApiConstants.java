package com.elvelor.api;

public final class ApiConstants {
}
