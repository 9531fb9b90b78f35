#!/usr/bin/env python3
"""Stands in for the online services that the app and its SDK call and that can't be had here:
the SDK maker's routing, search (with POI categories) and reverse geocoding services, its
snap-to-roads service and its map style service for the satellite view, the toll and map-matching service, and the app vendor's own servers
(licence, vehicle profiles, configuration, documents, version file, usage reports).

Start:  python3 stubs/online/standin.py [PORT [FILES]]
It listens on 127.0.0.1 (PORT 0 or none: a free port) and prints "PORT <n>" once it listens.
The app's settings point at it (see the README): each service is told by the end of the path,
so any base path works.

Answers are computed from the requests, over the place list in places.json beside this file:
routes are great-circle legs through the requested points (length from the legs, travel time
from the length at SPEED), and their alternatives go through a point aside from the middle of
the direct line; search finds places by name and area, reverse geocoding the nearest place
within the radius; map matching gives back the points it was sent, in paths of up to PATH_M;
toll costs follow the matched path's length; the satellite style is one raster layer of plain
tiles served here. No road network, no ranking, no imagery.
The vendor's paths serve the files put in FILES (default: files/ beside this file); the licence
server always refuses (401).
"""

import gzip
import json
import math
import os
import re
import struct
import sys
import threading
import uuid
import zlib
from datetime import datetime, timedelta, timezone
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
EARTH_RADIUS_M = 6371008.8
SPEED = 80 / 3.6  # metres per second along a route
STEP_M = 1000.0  # distance between the points of a route leg
TOLL_PER_KM = 0.19  # EUR per km of matched route
PATH_M = 50000.0  # longest path of a matched track
DETOUR_SHARE = 0.3  # sideways offset of a route alternative's middle, per alternative, as a share of the direct line

with open(os.path.join(HERE, "places.json"), encoding="utf-8") as f:
    PLACES = json.load(f)

TRACKS = {}  # track id -> matched positions [(lat, lon)]
ROUTES = {}  # route id -> length in metres
LOCK = threading.Lock()


def distance(a, b):
    """Great-circle distance in metres between (lat, lon) points a and b."""
    la1, lo1, la2, lo2 = map(math.radians, (a[0], a[1], b[0], b[1]))
    h = math.sin((la2 - la1) / 2) ** 2 + math.cos(la1) * math.cos(la2) * math.sin((lo2 - lo1) / 2) ** 2
    return 2 * EARTH_RADIUS_M * math.asin(min(1.0, math.sqrt(h)))


def great_circle(a, b):
    """Points from a to b (both included) along the great circle, about STEP_M apart."""
    d = distance(a, b)
    n = max(1, min(500, math.ceil(d / STEP_M)))
    if d == 0:
        return [a, b]
    la1, lo1, la2, lo2 = map(math.radians, (a[0], a[1], b[0], b[1]))
    delta = d / EARTH_RADIUS_M
    points = []
    for i in range(n + 1):
        f = i / n
        s1, s2 = math.sin((1 - f) * delta) / math.sin(delta), math.sin(f * delta) / math.sin(delta)
        x = s1 * math.cos(la1) * math.cos(lo1) + s2 * math.cos(la2) * math.cos(lo2)
        y = s1 * math.cos(la1) * math.sin(lo1) + s2 * math.cos(la2) * math.sin(lo2)
        z = s1 * math.sin(la1) + s2 * math.sin(la2)
        points.append((math.degrees(math.atan2(z, math.hypot(x, y))), math.degrees(math.atan2(y, x))))
    return points


def length(points):
    return sum(distance(p, q) for p, q in zip(points, points[1:]))


def nearest_on(points, p):
    """(distance from p to the nearest point of the polyline, offset of that point along it)."""
    best, offset, along = None, 0.0, 0.0
    for i, q in enumerate(points):
        if i:
            along += distance(points[i - 1], q)
        d = distance(p, q)
        if best is None or d < best:
            best, offset = d, along
    return best, offset


def iso(t):
    return t.isoformat(timespec="seconds")


# --- routing (SDK: routing/online, calculateRoute) ---------------------------------------------

def route(path_points, body, alternatives=0):
    """A route through the requested points: one leg between each two of them, along the leg's
    supporting points when the request gives them, else along the great circle. A route from one
    point to another without supporting points gets the asked number of alternatives, each through
    a point set aside from the middle of the direct line by a growing share of its length."""
    leg_options = (body or {}).get("legs") or []
    legs = []
    for i, (a, b) in enumerate(zip(path_points, path_points[1:])):
        points = supporting_points(leg_options[i]) if i < len(leg_options) else []
        if not points and len(path_points) == 2:
            points = supporting_points(body or {})
        if points:
            legs.append(([a] if distance(a, points[0]) > 1 else []) + points + ([b] if distance(points[-1], b) > 1 else []))
        else:
            legs.append(great_circle(a, b))
    routes = [route_json(legs)]
    if len(path_points) == 2 and not leg_options and not supporting_points(body or {}):
        a, b = path_points
        for i in range(1, alternatives + 1):
            via = aside(a, b, DETOUR_SHARE * i)
            routes.append(route_json([great_circle(a, via) + great_circle(via, b)[1:]]))
    return {"formatVersion": "0.0.12", "routes": routes}


def aside(a, b, share):
    """The middle of the line from a to b, moved to its left by share of the line's length."""
    k = math.cos(math.radians((a[0] + b[0]) / 2))
    north, east = b[0] - a[0], (b[1] - a[1]) * k
    return (a[0] + b[0]) / 2 + east * share, (a[1] + b[1]) / 2 - north * share / k


def route_json(legs):
    start = datetime.now(timezone.utc).astimezone()
    progress, json_legs, offset, index, prev = [], [], 0.0, 0, None
    for points in legs:
        leg_start = offset
        for p in points:
            if prev is not None:
                offset += distance(prev, p)
            progress.append({"pointIndex": index, "travelTimeInSeconds": round(offset / SPEED),
                             "distanceInMeters": round(offset, 1)})
            index, prev = index + 1, p
        json_legs.append({"summary": summary(offset - leg_start, start + timedelta(seconds=leg_start / SPEED)),
                          "points": [{"latitude": p[0], "longitude": p[1]} for p in points]})
    return {"summary": summary(offset, start), "legs": json_legs, "progress": progress}


def supporting_points(options):
    """The supporting points of a request's leg, given as points or as an encoded polyline."""
    if options.get("supportingPoints"):
        return [(p["latitude"], p["longitude"]) for p in options["supportingPoints"]]
    text, scale = options.get("encodedPolyline") or "", 10 ** (options.get("encodedPolylinePrecision") or 5)
    values, value, shift = [], 0, 0
    for c in text:
        b = ord(c) - 63
        value |= (b & 0x1F) << shift
        shift += 5
        if b < 0x20:
            values.append(~(value >> 1) if value & 1 else value >> 1)
            value, shift = 0, 0
    lat = lon = 0
    points = []
    for dlat, dlon in zip(values[0::2], values[1::2]):
        lat, lon = lat + dlat, lon + dlon
        points.append((lat / scale, lon / scale))
    return points


def summary(meters, departure):
    seconds = round(meters / SPEED)
    return {"lengthInMeters": round(meters), "travelTimeInSeconds": seconds, "trafficDelayInSeconds": 0,
            "trafficLengthInMeters": 0, "noTrafficTravelTimeInSeconds": seconds,
            "historicTrafficTravelTimeInSeconds": seconds, "liveTrafficIncidentsTravelTimeInSeconds": seconds,
            "departureTime": iso(departure), "arrivalTime": iso(departure + timedelta(seconds=seconds))}


# --- search, POI categories, reverse geocoding (SDK: search/online, reversegeocoder/online) -----

def address(place):
    street = " ".join(x for x in (place.get("street"), place.get("number")) if x)
    town = " ".join(x for x in (place.get("postalCode"), place.get("city")) if x)
    return {"streetName": place.get("street"), "streetNumber": place.get("number"),
            "municipality": place.get("city"), "postalCode": place.get("postalCode"),
            "countryCode": place.get("countryCode"), "countryCodeISO3": place.get("countryCodeISO3"),
            "country": place.get("country"), "freeformAddress": ", ".join(x for x in (street, town) if x)}


def position(place):
    return place["lat"], place["lon"]


def result(place, index, dist=None, detour=None):
    r = {"type": "POI" if place.get("categories") else "Point Address", "id": "standin-%d" % index,
         "address": address(place), "position": {"lat": place["lat"], "lon": place["lon"]}}
    if place.get("categories"):
        r["poi"] = {"name": place["name"], "categorySet": [{"id": c} for c in place["categories"]]}
    if dist is not None:
        r["distance"] = round(dist, 1)
    if detour:
        r.update(detour)
    return r


def matches(place, query, categories):
    text = " ".join(str(v) for v in (place["name"], place.get("street"), place.get("number"),
                                     place.get("postalCode"), place.get("city"))).lower()
    if any(word not in text for word in query.lower().replace(",", " ").split()):
        return False
    return not categories or bool(categories & set(place.get("categories", [])))


def point(text):
    lat, lon = text.replace("point:", "").split(",")
    return float(lat), float(lon)


def inside(p, area):
    if area["type"] == "CIRCLE":
        return distance(p, point(area["position"])) <= area["radius"]
    vertices = [point(v) for v in area["vertices"]]  # POLYGON: ray casting
    hit = False
    for (a_lat, a_lon), (b_lat, b_lon) in zip(vertices, vertices[1:] + vertices[:1]):
        if (a_lat > p[0]) != (b_lat > p[0]) and p[1] < a_lon + (p[0] - a_lat) * (b_lon - a_lon) / (b_lat - a_lat):
            hit = not hit
    return hit


def search(kind, query, q, body):
    categories = {int(c) for c in ",".join(q.get("categorySet", [])).split(",") if c}
    bias = point(q["geobias"][0]) if "geobias" in q else None
    found = []
    for i, place in enumerate(PLACES["places"]):
        p = position(place)
        if not matches(place, query, categories):
            continue
        detour = None
        if kind == "searchAlongRoute":
            line = [(x["lat"], x["lon"]) for x in body["route"]["points"]]
            off, at = nearest_on(line, p)
            # A detour there and back at SPEED within the allowed detour time.
            if 2 * off > SPEED * float(q.get("maxDetourTime", ["600"])[0]):
                continue
            detour = {"detourTime": round(2 * off / SPEED), "detourOffset": round(at), "detourDistance": round(2 * off)}
        elif kind == "geometrySearch":
            if not any(inside(p, area) for area in body["geometryList"]):
                continue
        elif "lat" in q and "radius" in q:
            if distance(p, (float(q["lat"][0]), float(q["lon"][0]))) > float(q["radius"][0]):
                continue
        elif "topLeft" in q:
            top, left = point(q["topLeft"][0])
            bottom, right = point(q["btmRight"][0])
            if not (bottom <= p[0] <= top and left <= p[1] <= right):
                continue
        found.append(result(place, i, distance(bias, p) if bias else None, detour))
    if kind == "searchAlongRoute" and q.get("sortBy") == ["detourOffset"]:
        found.sort(key=lambda r: r["detourOffset"])
    limit = int(q.get("limit", ["10"])[0])
    answer = {"summary": {"query": query, "queryTime": 1, "numResults": min(limit, len(found)),
                          "totalResults": len(found), "fuzzyLevel": 1},
              "results": found[:limit]}
    if bias:
        answer["summary"]["geoBias"] = {"lat": bias[0], "lon": bias[1]}
    return answer


def poi_categories():
    return {"poiCategories": [{"id": c["id"], "name": c["name"], "childCategoryIds": [], "synonyms": []}
                              for c in PLACES["categories"]]}


def reverse_geocode(lat, lon, q):
    radius = float(q.get("radius", ["500"])[0])
    near = sorted((distance((lat, lon), position(p)), p) for p in PLACES["places"])
    addresses = [{"address": address(p), "position": {"lat": p["lat"], "lon": p["lon"]}, "distance": round(d, 1)}
                 for d, p in near[:1] if d <= radius]
    return {"summary": {"queryTime": 1, "numResults": len(addresses)}, "addresses": addresses}


# --- map matching and toll (app: TollManager, PTVMapMatchingManager) ----------------------------

def new_track(body):
    track = str(uuid.uuid4())
    with LOCK:
        TRACKS[track] = [(p["latitude"], p["longitude"]) for p in body["positions"]]
    return {"id": track}


def matched_track(track):
    positions = TRACKS.get(track)
    if positions is None:
        return None
    meters = length(positions)
    ends = [0]  # a new path begins once the current one is PATH_M long
    for i in range(1, len(positions)):
        if i == len(positions) - 1 or length(positions[ends[-1]:i + 1]) >= PATH_M:
            ends.append(i)
    paths = []
    for n, (first, last) in enumerate(zip(ends, ends[1:] or [0])):
        route_id = "%s-%d" % (track, n)
        with LOCK:
            ROUTES[route_id] = length(positions[first:last + 1])
        paths.append({"distance": round(ROUTES[route_id]), "startTrackPositionIndex": first,
                      "endTrackPositionIndex": last, "routeId": route_id})
    geometry = {"type": "GeometryCollection",
                "geometries": [{"type": "LineString", "coordinates": [[p[1], p[0]] for p in positions]}]}
    return {"status": "SUCCEEDED",
            "matchedTrack": {"id": track, "distance": round(meters), "paths": paths,
                             "geometry": json.dumps(geometry)}}


def toll(route_id):
    meters = ROUTES.get(route_id)
    if meters is None:
        return None
    price = {"price": round(meters / 1000 * TOLL_PER_KM, 2), "currency": "EUR"}
    return {"distance": round(meters), "travelTime": round(meters / SPEED), "trafficDelay": 0, "violated": False,
            "toll": {"costs": {"prices": [price], "convertedPrice": price,
                               "countries": [{"countryCode": "DE", "price": price, "convertedPrice": price}]},
                     "currencies": {"date": datetime.now(timezone.utc).date().isoformat(), "provider": "stand-in",
                                    "baseCurrency": "EUR", "exchangeRates": []}}}


# --- snap to roads (app: TomTomSnapToRouteManager) -----------------------------------------------

def snap(points):
    """Gives the points back as their own projections and as the route through them."""
    return {"route": [{"type": "Feature", "geometry": {"type": "LineString", "coordinates": [[p[1], p[0]] for p in points]}}],
            "projectedPoints": [{"type": "Feature", "geometry": {"type": "Point", "coordinates": [p[1], p[0]]},
                                 "properties": {"routeIndex": 0, "snapResult": "Matched"}} for p in points]}


# --- map style for the satellite view (SDK: map display style loader) ------------------------------

def satellite_style(host):
    """A style of one raster layer whose tiles come from this stand-in."""
    return {"version": 8, "name": "satellite",
            "sources": {"satellite": {"type": "raster", "tileSize": 256,
                                      "tiles": ["http://%s/tiles/satellite/{z}/{x}/{y}.png" % host]}},
            "layers": [{"id": "satellite", "type": "raster", "source": "satellite"}]}


def tile_png(z, x, y):
    """A 256 x 256 tile of one colour, lighter for higher zoom levels (no imagery here)."""
    shade = min(200, 60 + 8 * z)
    row = b"\x00" + bytes((shade // 2, shade, shade // 2)) * 256
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", 256, 256, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(row * 256)) + chunk(b"IEND", b""))


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    files = os.path.join(HERE, "files")

    def do_GET(self):
        self.answer(None)

    def do_POST(self):
        if self.headers.get("Transfer-Encoding", "").lower() == "chunked":
            raw = b""
            while True:
                size = int(self.rfile.readline().split(b";")[0], 16)
                raw += self.rfile.read(size)
                self.rfile.readline()
                if size == 0:
                    break
        else:
            raw = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        if self.headers.get("Content-Encoding", "").lower() == "gzip":
            raw = gzip.decompress(raw)
        self.answer(json.loads(raw) if raw.strip() else {})

    def answer(self, body):
        url = urlsplit(self.path)
        path, q = unquote(url.path), parse_qs(url.query)
        m = re.search(r"/calculate(?:LongDistanceEV)?Route/([^/]+)/json$", path)
        if m:
            return self.send(200, route([point(p) for p in m.group(1).split(":")], body, int(q.get("maxAlternatives", ["0"])[0])))
        if path.endswith("/poiCategories.json"):
            return self.send(200, poi_categories())
        m = re.search(r"/reverseGeocode/([-\d.]+),([-\d.]+)\.json$", path)
        if m:
            return self.send(200, reverse_geocode(float(m.group(1)), float(m.group(2)), q))
        m = re.search(r"/(search|searchAlongRoute|geometrySearch)/([^/]*)\.json$", path)
        if m:
            return self.send(200, search(m.group(1), m.group(2), q, body))
        if path.endswith("/mapmatch/v1/tracks") and body is not None:
            return self.send(202, new_track(body))
        m = re.search(r"/mapmatch/v1/tracks/([^/]+)$", path)
        if m:
            return self.send(200, matched_track(m.group(1)))
        if path.endswith("/routing/v1/routes"):
            return self.send(200, toll(q.get("routeId", [""])[0]))
        if "/snapToRoads/" in path:
            if body:
                points = [(p["geometry"]["coordinates"][1], p["geometry"]["coordinates"][0]) for p in body["points"]]
            else:
                points = [tuple(reversed([float(x) for x in p.split(",")])) for p in q["points"][0].split(";")]
            return self.send(200, snap(points))
        if path.endswith("/style/satellite.json"):
            return self.send(200, satellite_style(self.headers.get("Host")))
        m = re.search(r"/tiles/satellite/(\d+)/(\d+)/(\d+)\.png$", path)
        if m:
            return self.send(200, tile_png(*map(int, m.groups())), "image/png")
        if path.endswith("/token"):
            return self.send(401, None)
        if path.endswith("/usage"):
            return self.send(204, None)
        m = re.search(r"/(vehicle-profiles|configuration)$", path)
        if m:
            return self.file(m.group(1) + ".json")
        if path.endswith("/version.json"):
            return self.file("version.json")
        if path.startswith("/resources/"):
            return self.file(path[len("/resources/"):])
        self.send(404, None)

    def file(self, name):
        target = os.path.normpath(os.path.join(self.files, name))
        if not target.startswith(os.path.normpath(self.files) + os.sep) or not os.path.isfile(target):
            return self.send(404, None)
        with open(target, "rb") as f:
            self.send(200, f.read())

    def send(self, code, content, kind="application/json; charset=utf-8"):
        if content is None and code == 200:
            code = 404
        data = content if isinstance(content, bytes) else b"" if content is None else json.dumps(content).encode()
        self.send_response(code)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def log_message(self, fmt, *args):
        sys.stderr.write("standin: %s\n" % (fmt % args))


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 0
    if len(sys.argv) > 2:
        Handler.files = os.path.abspath(sys.argv[2])
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print("PORT %d" % server.server_address[1], flush=True)
    server.serve_forever()
